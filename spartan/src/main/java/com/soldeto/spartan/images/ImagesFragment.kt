/*
 * Lists the user's photos with their date, a thumbnail, and front and side check boxes, plus a
 * button that starts taking a new photo through PhotoUtil. The rows come from
 * ImagesViewModel.images, and each new value replaces the adapter outright. Camera and permission
 * results come back through the deprecated fragment callbacks and go to PhotoUtil; a result it
 * accepts reloads the view model. Tapping a row stores the file in viewModel.opened and navigates
 * to the viewer, which reads it from there.
 */
package com.soldeto.spartan.images

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldeto.spartan.R
import com.soldeto.spartan.base.BaseFragment
import com.soldeto.spartan.util.ImageBinding.bindImage
import com.soldeto.spartan.util.PhotoUtil
import com.soldeto.spartan.util.PhotoUtil.bindFileToDate
import java.io.File

/** The progress photos by date: take one, pick the front and side ones, open one in the viewer. */
class ImagesFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. The rows and the activity-result callback use it later, so they
     * depend on the view having been created first.
     */
    private lateinit var viewModel: ImagesViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.images_frag, container, false)
        viewModel = obtainViewModel(ImagesViewModel::class.java)
        root.findViewById<View>(R.id.bt_takePhoto)!!.setOnClickListener { PhotoUtil.dispatchTakePictureIntent(this) }
        val list = root.findViewById<RecyclerView>(R.id.list)!!
        list.layoutManager = LinearLayoutManager(context)
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed.
        // Each emission builds a new Adapter for that list instead of changing the old one.
        viewModel.images.observe(viewLifecycleOwner) { list.adapter = Adapter(it) }
        // The observer is already attached here, so this first list reaches the RecyclerView once
        // the view's lifecycle is started.
        viewModel.load()
        return root
    }

    @Deprecated("as PhotoUtil starts the camera")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // PhotoUtil decides whether this result is a finished photo. Only then are the list and
        // the picks reloaded.
        if (PhotoUtil.onActivityResult(requireContext(), requestCode, resultCode)) viewModel.load()
    }

    @Deprecated("as PhotoUtil asks for storage")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) =
        PhotoUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults)

    /**
     * This is inner so rows can reach viewModel and this fragment's nav controller. files is fixed
     * for the adapter's lifetime; a changed list arrives as a new adapter.
     */
    private inner class Adapter(val files: List<File>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = files.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.images_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val file = files[position]
            val v = holder.itemView
            v.findViewById<TextView>(R.id.tv_date)!!.bindFileToDate(file)
            v.findViewById<android.widget.ImageView>(R.id.iv_image)!!.bindImage(file)
            v.setOnClickListener {
                // opened must be set before navigate, because the viewer reads it while building
                // its view.
                viewModel.opened = file
                NavHostFragment.findNavController(this@ImagesFragment).navigate(ImagesFragmentDirections.actionViewImage())
            }
            val front = v.findViewById<CheckBox>(R.id.cb_front)!!
            val side = v.findViewById<CheckBox>(R.id.cb_side)!!
            // Key 0 holds the front pick and key 1 the side pick. A missing key gives null, which
            // equals no file, so neither box is checked. The same file can be both front and side.
            front.isChecked = viewModel.selected[0] == file
            side.isChecked = viewModel.selected[1] == file
            // The box has already toggled when its click listener runs, so isChecked is the new
            // state. With front = A, checking front on row B calls select(B, side), and the reload
            // redraws every row so A's box clears. Unchecking passes null, which clears the front
            // pick.
            front.setOnClickListener { viewModel.select(if (front.isChecked) file else null, viewModel.selected[1]) }
            // Same as front, but the side pick changes and the front pick is kept.
            side.setOnClickListener { viewModel.select(viewModel.selected[0], if (side.isChecked) file else null) }
        }
    }
}

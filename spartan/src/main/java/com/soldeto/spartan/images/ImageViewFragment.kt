/*
 * Shows one photo full size, with the toolbar titled by the photo's date. The file comes from the
 * opened field of the ImagesViewModel that obtainViewModel returns. ImagesFragment's row click
 * sets that field just before navigating here.
 */
package com.soldeto.spartan.images

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.soldeto.spartan.R
import com.soldeto.spartan.base.BaseFragment
import com.soldeto.spartan.util.ImageBinding.bindImage
import com.soldeto.spartan.util.PhotoUtil.bindFileToDate

/** The image viewer: the photo opened in ImagesFragment, titled with its date. */
class ImageViewFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.image_view_frag, container, false)
        // opened is read once, when the view is built, so changing it later does not update this
        // screen. It is nullable and is passed on unchecked.
        val file = obtainViewModel(ImagesViewModel::class.java).opened
        // The same file drives both the toolbar title and the image.
        root.findViewById<Toolbar>(R.id.toolbar)!!.bindFileToDate(file)
        root.findViewById<ImageView>(R.id.image)!!.bindImage(file)
        return root
    }
}

// Stand-in for the program's own data.source.UserRepository (spartan/src/main/java/.../UserRepository.kt),
// which stays out of the build until the user/server layer comes (remote user and custom-plan data
// sources, weight/height/custom-plan repositories). It holds the two members that work without that
// layer, unchanged: the stored profile. Delete it when the real file enters the build.
package com.soldeto.spartan.data.source

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.soldeto.spartan.R
import com.soldeto.spartan.data.Profile

class UserRepository(val context: Context) {

    fun getProfile() = Hawk.get<Profile>(context.getString(R.string.hawk_profile), null)
    fun setProfile(profile: Profile) {
        Hawk.put(context.getString(R.string.hawk_profile), profile)
    }
}

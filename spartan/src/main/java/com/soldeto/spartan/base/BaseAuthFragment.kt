/*
 * Base fragment for the sign-in screen that turns Google, Facebook and Twitter logins into one
 * call, authViewModel.auth(provider, id, first name, last name, image URL, email), with missing
 * optional fields sent as empty strings. Each button handler sets authLoading to true. Every
 * cancel or failure path goes through displayError, which sets it back to false and shows a toast
 * only when there is a message. Google and Facebook results arrive through onActivityResult, while
 * Twitter authorizes against the host activity. onCreateView must run before any click or result
 * because it builds the Google client and the view model, and onActivityCreated then attaches the
 * observers.
 */
package com.soldeto.spartan.base

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer

import com.crashlytics.android.Crashlytics
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.soldeto.spartan.R
import com.soldeto.spartan.auth.AuthPolicyDialog
import com.soldeto.spartan.auth.AuthViewModel
import com.soldeto.spartan.data.source.LangRepository
import com.soldeto.spartan.util.Analytics
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterApiClient
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import com.twitter.sdk.android.core.models.User

open class BaseAuthFragment : BaseFragment(), BaseAuthListener {

    /**
     * Built in onCreateView and used both to launch the Google sign-in intent and to sign out
     * after a failed attempt.
     */
    private lateinit var signInClient: GoogleSignInClient

    /**
     * Receives the non-Google results from onActivityResult and passes them to the callback
     * registered in onFacebookClick.
     */
    private val callbackManager = CallbackManager.Factory.create()
    private val twitterAuthClient = TwitterAuthClient()
    /**
     * Assigned only after a Twitter authorization succeeds.
     */
    internal lateinit var twitterApiClient: TwitterApiClient

    protected lateinit var authViewModel: AuthViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Requests an ID token using the client id from resources, and requests the email so the
        // account's address can be passed to auth.
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_requestIdToken))
                .requestEmail()
                .build()
        signInClient = GoogleSignIn.getClient(requireContext(), googleSignInOptions)

        authViewModel = obtainViewModel(AuthViewModel::class.java)
        authViewModel.start()

        // Creates no view here and only sets up the sign-in client and the view model.
        return null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are attached here, once viewLifecycleOwner is available.
        setupEvents()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Google results are handled here and return early, and every other request code goes to
        // the Facebook callback manager.
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException on failure, which the catch handles; id is
                // required, while the other fields fall back to empty strings.
                val account = task.getResult(ApiException::class.java)!!
                val socialId = account.id!!
                val firstName = account.givenName ?: ""
                val lastName = account.familyName ?: ""
                val imageURL = account.photoUrl?.toString() ?: ""
                val email = account.email ?: ""
                authViewModel.auth("GOOGLE", socialId, firstName, lastName, imageURL, email)
            } catch (e: ApiException) {
                // Signs out any cached Google account so the next attempt starts signed out.
                if (GoogleSignIn.getLastSignedInAccount(requireContext()) != null) {
                    signInClient.signOut()
                }
                when {
                    // A user cancel only clears the loading state, because displayError(null)
                    // shows no toast.
                    e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> displayError(null)
                    else -> {
                        Log.e("ERROR", e.toString())
                        displayError(e.message)
                    }
                }
            }
            return
        }
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSkipClick() {
        Analytics(requireContext()).makeEvent("skip_log_in")
        authViewModel.skipAuth()
    }

    override fun onFacebookClick() {
        authViewModel.authLoading.value = true
        // The email permission lets the Graph request below return an email, and the callback is
        // registered on the callbackManager that onActivityResult feeds.
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("email", "public_profile"))
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                val request = GraphRequest.newMeRequest(result.accessToken) { profile, _ ->
                    if (profile != null) {
                        val id = profile.getString("id")
                        val firstName = profile.getString("first_name")
                        val lastName = profile.getString("last_name")
                        // The avatar address is built from the profile id and asks for the large
                        // picture size.
                        val avatarUrl = "https://graph.facebook.com/" + profile.getString("id") + "/picture?type=large"
                        // Email is optional on the profile, so when it is absent an empty string
                        // is sent.
                        val email = if (profile.has("email")) profile.getString("email") else ""
                        authViewModel.auth("FACEBOOK", id, firstName, lastName, avatarUrl, email)
                    } else {
                        Crashlytics.logException(Exception("FB GraphRequest.newMeRequest profile == null"))
                        displayError(null)
                    }
                }
                val parameters = Bundle()
                // The me request returns only the fields listed here, which match the keys read
                // above.
                parameters.putString("fields", "id, first_name, last_name, email")
                request.parameters = parameters
                request.executeAsync()
            }

            override fun onCancel() { displayError(null) }

            override fun onError(error: FacebookException) {
                Log.e("FB1", "400")
                displayError(error.message)
                // Logs out after an error so the next attempt starts a fresh Facebook session.
                LoginManager.getInstance().logOut()
            }
        })
    }

    override fun onTwitterClick() {
        authViewModel.authLoading.value = true
        twitterAuthClient.authorize(requireActivity(), object : Callback<TwitterSession>() {
            override fun success(result: Result<TwitterSession>?) {
                // Taken only after authorization, so the API client works with the new session.
                twitterApiClient = TwitterCore.getInstance().apiClient
                twitterApiClient.accountService.verifyCredentials(false, false, false).enqueue(object : Callback<User>() {
                    override fun success(result: Result<User>) {
                        val twitterUser = result.data
                        val socialId = twitterUser.id.toString()
                        // The display name fills the first-name slot and the screen name fills the
                        // last-name slot.
                        val firstName = twitterUser.name.toString()
                        val lastName = twitterUser.screenName.toString()
                        val avatarUrl = twitterUser.profileImageUrl.toString()
                        // Email may be null here and is then sent as an empty string.
                        val email = twitterUser.email ?: ""
                        authViewModel.auth("TWITTER", socialId, firstName, lastName, avatarUrl, email)
                    }

                    override fun failure(e: TwitterException?) {
                        displayError(e?.message)
                    }
                })
            }
            override fun failure(e: TwitterException?) {
                if (e != null) {
                    displayError(e.message)
                }
            }
        })
    }

    override fun onGoogleClick() {
        authViewModel.authLoading.value = true
        // The result returns through onActivityResult under RC_GOOGLE_SIGN_IN.
        startActivityForResult(signInClient.signInIntent, RC_GOOGLE_SIGN_IN)
    }

    override fun onErrorTryClick() {
        // Retrying after an error continues without signing in.
        authViewModel.skipAuth()
    }

    override fun onErrorEnClick() {
        // Saves English as the language and then continues without signing in.
        LangRepository.setLanguage(requireContext(), "en")
        authViewModel.skipAuth()
    }

    private fun setupEvents() {
        // Every error message from the view model goes through displayError, so a null message
        // only resets loading.
        authViewModel.errorEvent.observe(viewLifecycleOwner, Observer{ erorMessage ->
            displayError(erorMessage)
        })
        authViewModel.policyEvent.observe(viewLifecycleOwner, Observer {
            // one at a time: a sign-in can answer "not agreed" while the first is still up
            if (childFragmentManager.findFragmentByTag("policy") == null) AuthPolicyDialog().show(childFragmentManager,"policy")
        })
    }

    internal fun displayError(erorMessage: String?) {
        // Loading is cleared on every call, whatever the message.
        authViewModel.authLoading.value = false
        if (erorMessage != null) {
            Log.e("ERROR Toast", erorMessage)
            Toast.makeText(requireContext(), erorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Request code that onActivityResult matches to pick out Google sign-in results.
         */
        private const val RC_GOOGLE_SIGN_IN = 100
    }
}

/*
 * The presenter does the fetch and reports back through ILoginHelpView. showProgress and
 * dismissProgress toggle a skeleton, setupLoginHelpAdapter installs the list, and showErrorToast
 * reports a failure. The layout manager is set before the fetch starts, so the list can render as
 * soon as the data arrives.
 */
package com.drasatia.alwayson.login

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.drasatia.alwayson.R
import com.drasatia.alwayson.databinding.LoginHelpFaqLayoutBinding
import com.drasatia.alwayson.engagement_stream.adapters.LoginHelpAdapter
import com.drasatia.alwayson.engagement_stream.models.LoginHelpModel
import com.drasatia.alwayson.engagement_stream.presenters.LoginHelpPresenterImpl
import com.drasatia.alwayson.engagement_stream.views.ILoginHelpView

/**
 * "Need help?" of the sign-in screen: the questions and answers the server keeps for signing in
 * (GET {net}/api/loginhelp), each opened by a tap.
 */
class LoginHelpActivity : AppCompatActivity(), ILoginHelpView {

    private lateinit var binding: LoginHelpFaqLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginHelpFaqLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loginHelpToolbar.customToolbarTextViewTitle.setText(R.string.login_need_help)
        binding.loginHelpToolbar.alwaysonCustomToolbar.setNavigationOnClickListener { finish() }
        binding.loginHelpFaqRecycler.layoutManager = LinearLayoutManager(this)
        // The presenter is not kept in a field. A new one fetches once per onCreate, so recreating
        // the activity fetches the questions again.
        LoginHelpPresenterImpl(this).getHelpFaq()
    }

    override fun setupLoginHelpAdapter(faqList: List<LoginHelpModel>) {
        // Each call installs a new adapter rather than updating the existing one.
        binding.loginHelpFaqRecycler.adapter = LoginHelpAdapter(this, faqList)
    }

    override fun showErrorToast() {
        LoginUtility().displayCustomErrorToast(this, getString(R.string.txt_hmm), getString(R.string.txt_internal_server_error))
    }

    override fun showProgress() {
        // The skeleton layout is the only loading indicator here; no dialog is shown.
        binding.loginHelpSkeleton.visibility = View.VISIBLE
    }

    override fun dismissProgress() {
        binding.loginHelpSkeleton.visibility = View.GONE
    }

    override fun getAppContext(): Context = applicationContext

    override fun getActivityContext(): Context = this
}

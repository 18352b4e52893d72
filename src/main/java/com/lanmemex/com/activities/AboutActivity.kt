/*
 * Shows the About screen. The theme is applied and the view binding inflated on create, and every
 * resume fills in the environment label by matching path fragments in the imported BASE_URL, along
 * with fixed build version, version code and commit text.
 */
package com.lanmemex.com.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import coil3.decode.BASE_URL
import com.lanmemex.com.databinding.ActivityAboutBinding
import com.lanmemex.com.helperClasses.changeTheme

class AboutActivity : AppCompatActivity() {
    private var binding: ActivityAboutBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before inflation, so the inflated views pick
        // it up.
        changeTheme(this@AboutActivity, false)
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(
            layoutInflater
        )
        setContentView(binding!!.root)
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = "About"
    }

    override fun onResume() {
        super.onResume()

        // The environment is recognised by the API path of the base URL
        if (BASE_URL.contains("/devapi"))
            // The checks run in order and only the first match sets the label; a URL matching none
            // of them leaves the label with its layout text.
            binding!!.textEnviroment.text = "Development"
        else if (BASE_URL.contains("/api/"))
            binding!!.textEnviroment.text = "Production"
        else if (BASE_URL.contains("/uatapi/"))
            binding!!.textEnviroment.text = "UAT"
        else if (BASE_URL.contains("/qaapi"))
            binding!!.textEnviroment.text = "QA"

        // These are literal strings written on every resume, not values read from the build.
        binding!!.textBuildVersion.text = "3.5.9"
        binding!!.textVersionCode.text = "101"
        binding!!.textGitCommit.text = "09507a0"

    }

}

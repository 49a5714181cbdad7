/*
 * Full-screen activity that shows one image whose address comes from the launching intent's
 * MEMBER_PROFILE_IMAGE extra, under a toolbar whose back arrow closes the screen. onCreate must
 * inflate the layout before the toolbar and image setup, since both look up views in it.
 */
package com.drasatia.alwayson.helpAndSettings

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.drasatia.alwayson.R
import com.drasatia.alwayson.login.TimeoutActivity

class ImageExpandDialog : TimeoutActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setUpToolBar and setupImage; without it their lookups find nothing and
        // the safe calls quietly skip all setup.
        setContentView(R.layout.dialog_image_expand)
        setUpToolBar()
        setupImage()
    }

    private fun setUpToolBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar?.run {
            // Inside run this findViewById belongs to the Toolbar, so the title view is searched
            // only within the toolbar.
            findViewById<TextView>(R.id.txt_goal_title)?.text =
                resources.getString(R.string.text_profile_photo)
            setNavigationIcon(R.drawable.arrow_left_disabled)
            setNavigationOnClickListener {
                finish()
            }
            setSupportActionBar(this)
        }
    }

    private fun setupImage() {
        findViewById<ImageView>(R.id.img_expand_view)?.run imageView@{
            intent.extras?.run {
                getString("MEMBER_PROFILE_IMAGE", null)?.run {
                    // A missing or blank extra leaves the view empty; otherwise Glide skips disk
                    // and memory caches, so each opening fetches the image again while showing the
                    // placeholder.
                    if (isNotBlank()) {
                        Glide.with(this@ImageExpandDialog)
                            .load(this)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .placeholder(R.drawable.avatar_coach)
                            .into(this@imageView)
                    }
                }
            }
        }
    }
}

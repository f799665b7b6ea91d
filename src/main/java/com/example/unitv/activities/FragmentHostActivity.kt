/*
 * Gives each subclass a screen that is only a FrameLayout with the fragment_container_host id,
 * holding the fragment that createFragment returns.
 */
package com.example.unitv.activities

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.example.unitv.R

/** A screen that holds one fragment in fragment_container_host, where its fragments replace themselves. */
abstract class FragmentHostActivity : AppCompatActivity() {

    abstract fun createFragment(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container_host })
        // Only on a fresh start; after recreation the fragment manager restores the old fragment,
        // so replacing it would discard that state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_host, createFragment())
                .commit()
        }
    }
}

/*
 * Sets up the home screen. It binds the start, rate, share and privacy-policy buttons, then fills
 * and picks a ColorPalette color pair. It paints the window bars and background with colorStart
 * and the three rounded buttons with colorEnd. Every click goes to HomeClickListener, with an
 * integer code from 0 to 3 per button.
 */
package com.valdetro.valdetro

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.game.util.ColorPalette
import app.game.util.HomeClickListener

class HomeActivity : AppCompatActivity() {

    lateinit var rhome: View
    lateinit var biniciar: Button
    lateinit var bcalificar: Button
    lateinit var bcompartir: Button
    lateinit var bprivacypolicy: Button
    lateinit var gdhome: Array<GradientDrawable>


    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        supportActionBar?.hide()

        rhome = findViewById(R.id.homeLayout)
        biniciar = findViewById(R.id.buttonStart)
        bcalificar = findViewById(R.id.buttonRate)
        bcompartir = findViewById(R.id.buttonShare)
        bprivacypolicy = findViewById(R.id.buttonPrivacy)

        // OR-ing in the flag keeps the paint flags already set on the button and adds the
        // underline.
        bprivacypolicy.paintFlags = bprivacypolicy.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Each cast needs the button background to be a GradientDrawable, otherwise onCreate
        // throws ClassCastException. The privacy button is left out, so it keeps its
        // underlined-text look.
        gdhome = arrayOf(
            biniciar.background as GradientDrawable,
            bcalificar.background as GradientDrawable,
            bcompartir.background as GradientDrawable
        )

        // The pool is filled before a pair is picked from it.
        ColorPalette.fillColorPool()
        ColorPalette.pickRandomColors()

        val windowInstance = window
        // The status and navigation bar colors below depend on FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        windowInstance.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Color.parseColor throws IllegalArgumentException if colorStart is not a valid color
        // string.
        windowInstance.statusBarColor = Color.parseColor(ColorPalette.colorStart)
        windowInstance.navigationBarColor = Color.parseColor(ColorPalette.colorStart)

        rhome.setBackgroundColor(Color.parseColor(ColorPalette.colorStart))
        for (background in gdhome) {
            background.setColor(Color.parseColor(ColorPalette.colorEnd))
        }

        // MainActivity draws its ball drawable from ColorPalette.resourceIdList, which is loaded
        // here ahead of the first game.
        ColorPalette.loadResourceIds()

        biniciar.setOnClickListener(HomeClickListener(this, 0))
        bcalificar.setOnClickListener(HomeClickListener(this, 1))
        bcompartir.setOnClickListener(HomeClickListener(this, 2))
        bprivacypolicy.setOnClickListener(HomeClickListener(this, 3))
    }
}

// Stand-in for Material's text field layout: h is its input frame.
package com.google.android.material.textfield;

import android.view.View;

public class TextInputLayout {
    public View h;
}

// Stand-in for Material's dropdown: u() shows or dismisses the popup unless a tap just did (m),
// o is the last tap's time, t() marks the dropdown open.
package d2;

import android.widget.AutoCompleteTextView;

public final class i_2 {
    public final AutoCompleteTextView h;
    public boolean m;
    public long o;

    public i_2(AutoCompleteTextView h) {
        this.h = h;
    }

    public void u() {
        if (m) {
            m = false;
        } else if (h.isPopupShowing()) {
            h.dismissDropDown();
        } else {
            h.showDropDown();
        }
    }

    public void t(boolean open) {
        h.setActivated(open);
    }
}

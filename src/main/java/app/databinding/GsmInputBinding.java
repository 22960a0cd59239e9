/*
 * Stores four views, a Button, an EditText, a ScrollView and a plain View, as final public fields,
 * assigned once by the constructor from arguments that a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public abstract class GsmInputBinding extends ViewDataBinding {

    public GsmInputBinding(Object _bindingComponent, View root, int localFieldCount, Button btnContinue, EditText etGsm, ScrollView scrollRoot, View viewEmpty) {
        super(_bindingComponent, root, localFieldCount);
        this.btnContinue = btnContinue;
        this.etGsm = etGsm;
        this.scrollRoot = scrollRoot;
        this.viewEmpty = viewEmpty;
    }

    // views
    public final Button btnContinue;
    public final EditText etGsm;
    public final ScrollView scrollRoot;
    public final View viewEmpty;
}

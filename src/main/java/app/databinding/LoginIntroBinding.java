package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melveren.muzik.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_login_intro with its two text views; it is the older
 * FragmentLoginIntroBinding too, which holds them.
 */
public abstract class LoginIntroBinding extends com.melveren.muzik.databinding.FragmentLoginIntroBinding {

    public LoginIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMsg, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount, tvMsg, tvTitle);
    }

    /**
     * Takes a parent and attachToRoot and passes both unchanged to ViewDataBinding.inflateInternal.
     */
    public static LoginIntroBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginIntroBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (LoginIntroBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_intro, root, attachToRoot, _bindingComponent);
    }

}

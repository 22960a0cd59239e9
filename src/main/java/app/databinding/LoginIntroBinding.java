package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melveren.muzik.R;

import app.binding.g_2;
import app.binding.i_2;

/**
 * Binding for fragment_login_intro with its two text views.
 */
public abstract class LoginIntroBinding extends i_2 {

    public final TextView tvMsg;

    public final TextView tvTitle;

    public LoginIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMsg, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    /**
     * Takes a parent and attachToRoot and passes both unchanged to i_2.p.
     */
    public static LoginIntroBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, g_2.d());
    }

    @Deprecated
    public static LoginIntroBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (LoginIntroBinding)i_2.p(inflater, R.layout.fragment_login_intro, root, attachToRoot, _bindingComponent);
    }

}

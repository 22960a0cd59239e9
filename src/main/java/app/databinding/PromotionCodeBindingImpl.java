/*
 * Maps the inflated layout into fifteen slots and passes all of them to the base constructor.
 * Unlike the other bindings, the root in slot 0 goes to the base class as a view parameter instead
 * of being kept in a field of its own. dirtyFlags tracks whether a rebind is pending, and because
 * there are no variables, executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.melveren.muzik.R;

/**
 * Binds fragment_promotion_code: slot 0 is the root, the views with ids follow in the order of the base
 * class's parameters.
 */
public class PromotionCodeBindingImpl extends PromotionCodeBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Keys are view ids and values are slot indices. Slot 0 is the root, and the numbers 1 to 14
   * follow the order of the base constructor's parameters.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.code_input, 1);
    sViewsWithIds.put(R.id.name_input, 2);
    sViewsWithIds.put(R.id.agreements_component, 3);
    sViewsWithIds.put(R.id.left_guideline, 4);
    sViewsWithIds.put(R.id.right_guideline, 5);
    sViewsWithIds.put(R.id.close_button, 6);
    sViewsWithIds.put(R.id.form_layout, 7);
    sViewsWithIds.put(R.id.scroll_view, 8);
    sViewsWithIds.put(R.id.code_input_layout, 9);
    sViewsWithIds.put(R.id.name_input_layout, 10);
    sViewsWithIds.put(R.id.title_text, 11);
    sViewsWithIds.put(R.id.description_text, 12);
    sViewsWithIds.put(R.id.submit_text, 13);
    sViewsWithIds.put(R.id.divider, 14);
  }
  /**
   * All bits are set until the constructor's call to invalidateAll sets the value to 1.
   */
  public long dirtyFlags = -1L;
  public PromotionCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 15 is the number of slots: the root plus the fourteen ids above.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, sViewsWithIds));
  }

  public PromotionCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the base constructor expects. Slot 3 must be an
    // AgreementsComponent and slot 14 can be any View. A layout view of the wrong class makes
    // construction throw a ClassCastException.
    super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.melveren.muzik.components.AgreementsComponent) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            );
    // Clears the tag of the base class's contentView, which has no id in the map above, so that
    // tag is not left on the view after mapping. setRootTag then stores this binding on the root
    // view.
    this.contentView.setTag(null);
    setRootTag(root);
    // Leaves one rebind pending, so hasPendingBindings returns true until executeBindings resets
    // dirtyFlags to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // requestRebind is called after the lock is released, so only the flag write is guarded.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}

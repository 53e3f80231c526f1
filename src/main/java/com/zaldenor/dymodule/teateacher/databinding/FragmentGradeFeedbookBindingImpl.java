/*
 * Ties the grade feedback form's inputs, certificate text and included title bar to a view model
 * and a click handler. Text watchers push each edit into the matching LiveData, and
 * executeBindings pushes LiveData values back into the inputs. Both directions compare before
 * writing, so one change crosses once and stops. Dirty bits are 0x1 for an options change, 0x2 for
 * the handler, 0x4 for the view model and 0x8 for invalidateAll. The title binding is invalidated,
 * queried and executed together with this one.
 */
package com.zaldenor.dymodule.teateacher.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.zaldenor.dymodule.teateacher.R;
import com.zaldenor.dymodule.teateacher.fragment.GradeFeedbackFragment;
import com.zaldenor.dymodule.teateacher.model.GradeFeedbackViewModel;
import com.zaldenor.dymoduleteaactivity.BR;

/**
 * Binds the grade feedback form. The four inputs are two-way: the view model's name, idNumber, phone
 * and content fill them and follow every edit. The certificate type shows optionsItems (observed in
 * slot 0) and a tap on it goes to handleClick.onTvCertificateClick.
 */
public class FragmentGradeFeedbookBindingImpl extends FragmentGradeFeedbookBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // 13 slots. Slot 7 receives the title bar inflated from layout_tea_teacher_top_title, which is
    // included under index 0, the root.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[] {"layout_tea_teacher_top_title"}, new int[] {7},
        new int[] {R.layout.layout_tea_teacher_top_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_feedback_input, 1);
    sViewsWithIds.put(R.id.edit_id_card, 2);
    sViewsWithIds.put(R.id.edit_name, 3);
    sViewsWithIds.put(R.id.et_feedback_input, 4);
    sViewsWithIds.put(R.id.fl_submit, 5);
    sViewsWithIds.put(R.id.scroll_layout, 6);
    // Index 7 is absent from this table because the include fills it.
    sViewsWithIds.put(R.id.tv_certificate, 8);
    sViewsWithIds.put(R.id.tv_feedback_desc, 9);
    sViewsWithIds.put(R.id.tv_phone, 10);
    sViewsWithIds.put(R.id.tv_star, 11);
    sViewsWithIds.put(R.id.tv_submit, 12);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentGradeFeedbookBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentGradeFeedbookBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, slot 0, which holds the observed options LiveData.
    super(bindingComponent, root, 1,
        (com.dalsanor.withbiz.customview.MaskViewGroup) bindings[1], (EditText) bindings[2],
        (EditText) bindings[3], (EditText) bindings[4], (android.widget.FrameLayout) bindings[5],
        (com.dalsanor.withbiz.customview.CustomScrollView) bindings[6],
        (LayoutTeaTeacherTopTitleBinding) bindings[7], (TextView) bindings[8],
        (TextView) bindings[9], (EditText) bindings[10], (TextView) bindings[11],
        (TextView) bindings[12]);
    ((View) bindings[0]).setTag(null);
    // Makes this binding the container of the title bar binding.
    setContainedBinding(this.teaTeacherTopTitle);
    setRootTag(root);
    // Each watcher is attached once here and looks up its target through text() on every edit, so
    // a view model set later is picked up without adding new watchers. Indexes 0 to 3 match the
    // cases of text().
    twoWay(editName, 0);
    twoWay(editIdCard, 1);
    twoWay(tvPhone, 2);
    twoWay(etFeedbackInput, 3);
    invalidateAll();
  }

  /** Which of the view model's texts the input at index writes to. */
  @Nullable
  private MutableLiveData<String> text(int index) {
    // Reads the current view model on each call. With none set, afterTextChanged writes nowhere
    // and fill leaves the input alone.
    GradeFeedbackViewModel vm = mViewModel;
    if (vm == null) {
      return null;
    }
    switch (index) {
      case 0: return vm.getName();
      case 1: return vm.getIdNumber();
      case 2: return vm.getPhone();
      // Every index other than 0, 1 and 2 falls here, so index 3 maps to content.
      default: return vm.getContent();
    }
  }

  private void twoWay(EditText input, int index) {
    input.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
      @Override public void afterTextChanged(Editable s) {
        MutableLiveData<String> target = text(index);
        // Skipping equal text stops an edit from bouncing back. For example, fill writes "Li" into
        // editName, the watcher fires, getName() already holds "Li", and nothing is set.
        if (target != null && !s.toString().equals(target.getValue())) {
          target.setValue(s.toString());
        }
      }
    });
  }

  private void fill(EditText input, int index) {
    MutableLiveData<String> source = text(index);
    // A missing view model, LiveData or value leaves the input as it is rather than clearing it.
    String value = source == null ? null : source.getValue();
    // Writing only changed text avoids a setText that would move the cursor and fire the watcher
    // once more.
    if (value != null && !value.equals(input.getText().toString())) {
      input.setText(value);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 lies inside all three masks used by executeBindings (0xc, 0xd and 0xa), so the next
      // pass rebinds everything.
      mDirtyFlags = 0x8L;
    }
    teaTeacherTopTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included title bar also counts as pending here.
    return teaTeacherTopTitle.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.handleClick == variableId) {
      // A value of the wrong type throws ClassCastException. An unknown id falls through to false.
      setHandleClick((GradeFeedbackFragment.HandleClick) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((GradeFeedbackViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setHandleClick(@Nullable GradeFeedbackFragment.HandleClick handleClick) {
    this.mHandleClick = handleClick;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.handleClick);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable GradeFeedbackViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x4 drives both the re-registration of the options LiveData and the refill of the four
      // inputs.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The title bar gets the same owner, so any LiveData it observes follows the same lifecycle.
    teaTeacherTopTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the options LiveData registered in executeBindings. A new value sets 0x1, which
    // only the certificate text block (mask 0xd) reacts to.
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final GradeFeedbackViewModel vm = mViewModel;
    final GradeFeedbackFragment.HandleClick click = mHandleClick;
    // 0xc means the view model changed or everything was invalidated. Slot 0 moves to the new view
    // model's options, or is released when the view model is null, and the inputs are refilled
    // from the new values.
    if ((dirtyFlags & 0xcL) != 0) {
      updateLiveDataRegistration(0, vm == null ? null : vm.getOptionsItems());
      fill(editName, 0);
      fill(editIdCard, 1);
      fill(tvPhone, 2);
      fill(etFeedbackInput, 3);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Mask 0xd adds option changes, so a new options value updates the certificate text without
      // refilling the inputs. A null view model sets the text to null.
      tvCertificate.setText(vm == null ? null : vm.getOptionsItems().getValue());
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // 0xa means the handler changed or everything was invalidated. A null handler removes the
      // listener.
      tvCertificate.setOnClickListener(click == null ? null : v -> click.onTvCertificateClick());
    }
    // The title bar's pending bindings run after this binding's own.
    executeBindingsOn(teaTeacherTopTitle);
  }
}

/*
 * Connects the settings fragment to its inflated layout: the constructor looks up each required
 * view by id, casts it to the field's type and stores it in the fragment's package-level fields,
 * then loads the time list and gender label strings from the layout context's resources. unbind
 * reverses only the view assignments and can run once.
 */
package co.brivedex.omidcomputer.features.fragment.order.setting;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.omidcomputer.R;

public class FragmentOrderSqSetting_ViewBinding implements Unbinder {
    /**
     * The bound fragment; set to null by unbind to mark the binding as cleared.
     */
    private FragmentOrderSqSetting target;

    /**
     * Every lookup is required, so a layout missing any listed id or holding a view of another
     * type fails here rather than later in the fragment.
     */
    public FragmentOrderSqSetting_ViewBinding(FragmentOrderSqSetting target, View source) {
        this.target = target;

        target.layer_next = Utils.findRequiredViewAsType(source, R.id.layer_next, "field 'layer_next'", RelativeLayout.class);
        target.layout_selectDate = Utils.findRequiredViewAsType(source, R.id.layout_selectDate, "field 'layout_selectDate'", LinearLayout.class);
        target.layout_calender = Utils.findRequiredViewAsType(source, R.id.layout_calender, "field 'layout_calender'", LinearLayout.class);
        target.rbSelectDate = Utils.findRequiredViewAsType(source, R.id.rbSelectDate, "field 'rbSelectDate'", RadioButton.class);
        target.rbSelectNow = Utils.findRequiredViewAsType(source, R.id.rbSelectNow, "field 'rbSelectNow'", RadioButton.class);
        target.rbGenderWoman = Utils.findRequiredViewAsType(source, R.id.rbGenderWoman, "field 'rbGenderWoman'", RadioButton.class);
        target.rbGenderMan = Utils.findRequiredViewAsType(source, R.id.rbGenderMan, "field 'rbGenderMan'", RadioButton.class);
        target.rbGender = Utils.findRequiredViewAsType(source, R.id.rbGender, "field 'rbGender'", RadioButton.class);
        target.txt_explainDate = Utils.findRequiredViewAsType(source, R.id.txt_explainDate, "field 'txt_explainDate'", TextView.class);
        target.txt_explain = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'txt_explain'", TextView.class);
        target.txt_explainGender = Utils.findRequiredViewAsType(source, R.id.txt_explainGender, "field 'txt_explainGender'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
        target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edtDesc, "field 'edtDesc'", EditText.class);
        target.spSelecTime = Utils.findRequiredViewAsType(source, R.id.spSelecTime, "field 'spSelecTime'", AppCompatSpinner.class);

        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
        target.layout_Gender = Utils.findRequiredViewAsType(source, R.id.layout_Gender, "field 'layout_Gender'", CardView.class);
        // The radioGroup field is bound to the view with id radioGroup2.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup2, "field 'radioGroup'", RadioGroup.class);
        // Resources come from the inflated view's context, so the binding needs no reference to
        // the activity.
        Resources res = source.getContext().getResources();
        target.selectTimeList = res.getStringArray(R.array.selectTime);
        target.gender = res.getString(R.string.sq_servitor_gender);
        target.man = res.getString(R.string.sq_servitor_man);
        target.woman = res.getString(R.string.sq_servitor_woman);
        target.bashad = res.getString(R.string.bashad);
    }

    @Override
    public void unbind() {
        FragmentOrderSqSetting target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears view references only; the string and array fields loaded from resources stay set.
        target.layer_next = null;
        target.layout_selectDate = null;
        target.layout_calender = null;
        target.rbSelectDate = null;
        target.rbSelectNow = null;
        target.rbGenderWoman = null;
        target.rbGenderMan = null;
        target.rbGender = null;
        target.txt_explainDate = null;
        target.txt_explain = null;
        target.txt_explainGender = null;
        target.txtDate = null;
        target.edtDesc = null;
        target.spSelecTime = null;


        target.header = null;
        target.layout_Gender = null;
        target.radioGroup = null;


    }
}

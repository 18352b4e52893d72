/*
 * Full-screen dialog for choosing one of nine flight sort keys and an ascending or descending
 * order, reporting the choice to the static ChatGroupActivity listener through onFilterSet.
 * onCreate reads the current choice from the arguments, onViewCreated binds the views into the
 * arrays, and onActivityCreated, which runs after both, restores the checked buttons and wires the
 * three actions. Array positions are the values passed to the listener, and -1 for both means
 * default sorting.
 */
package com.lanmemex.com.dialogactivities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanmemex.com.R;
import com.lanmemex.com.activities.ChatGroupActivity;

public class FilterFlightsDialog extends DialogFragment {

    /**
     * Static, so it must be set before reset or proceed is tapped, since both call it.
     */
    public static ChatGroupActivity listener;
    /**
     * Index order is the sort code sent to the listener, from rb_ata at 0 to rb_std at 8;
     * reordering the assignments changes what each code means.
     */
    public final RadioButton[] radioSortId = new RadioButton[9];
    public final RadioButton[] radioOrderId = new RadioButton[2];

    public RadioGroup radioGroup_sort, radioGroup_Order;
    public TextView text_back, action_reset, text_currentSort, text_currentOrder;
    public Button button_proceed;
    /**
     * Defaults of sort 0 and order 1 apply only when no arguments are given; -1 in either means no
     * sort chosen.
     */
    public int sortingIndex = 0;
    public int order = 1;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restoring needs both values valid; for example sort 3 and order 1 check rb_belt and
        // rb_desc and copy their labels into the summary texts.
        if (this.sortingIndex != -1 && this.order != -1 ) {
            radioGroup_sort.check(radioSortId[this.sortingIndex].getId());
            radioGroup_Order.check(radioOrderId[this.order].getId());

            for (RadioButton sort : radioSortId) {
                if (radioGroup_sort.getCheckedRadioButtonId() == sort.getId()) {
                    text_currentSort.setText(sort.getText().toString());
                    break;
                }
            }

            for (RadioButton order : radioOrderId) {
                if (radioGroup_Order.getCheckedRadioButtonId() == order.getId()) {
                    text_currentOrder.setText(order.getText().toString());
                    break;
                }
            }
        } else {
            text_currentSort.setText("Default Sorting");
            text_currentOrder.setText("");
            radioGroup_Order.clearCheck();
            radioGroup_sort.clearCheck();
        }


        text_back.setOnClickListener(v -> {
            dismiss();
        });

        // Reset reports -1, -1 to the listener, the same pair that shows Default Sorting the next
        // time the dialog opens.
        action_reset.setOnClickListener(v -> {
            listener.onFilterSet(-1, -1);
            FilterFlightsDialog.this.dismiss();
        });

        button_proceed.setOnClickListener(v -> {

            // Locals start at -1, so an unchecked group, whose checked id is -1, leaves its value
            // at -1.
            int sortingIndex = -1;
            int order = -1;



            for (int i = 0; i < radioSortId.length; i++) {
                if (radioGroup_sort.getCheckedRadioButtonId() != -1 && radioGroup_sort.getCheckedRadioButtonId() == radioSortId[i].getId()) {
                    sortingIndex = i;
                    break;
                }
            }

            for (int i = 0; i < radioOrderId.length; i++) {
                if (radioGroup_Order.getCheckedRadioButtonId() != -1 && radioGroup_Order.getCheckedRadioButtonId() == radioOrderId[i].getId()) {
                    order = i;
                    break;
                }
            }


            // Both a key and an order are required; the dialog stays open until they are chosen.
            if (sortingIndex == -1 || order == -1) {
                Toast.makeText(getActivity(), "Please Select Valid Order/Value Option", Toast.LENGTH_SHORT).show();
            } else {
                listener.onFilterSet(sortingIndex, order);
                this.dismiss();
            }

        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        Bundle extras = getArguments();
        if (extras != null) {
            // Bundle.getInt gives 0 for a missing key, so arguments without sort or order select
            // index 0.
            this.sortingIndex = extras.getInt("sort");
            this.order = extras.getInt("order");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater localInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return localInflater.inflate(R.layout.fragment_filters, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // These lookups must run before onActivityCreated, which reads the arrays and views.
        radioSortId[0] = view.findViewById(R.id.rb_ata);
        radioSortId[1] = view.findViewById(R.id.rb_atd);
        radioSortId[2] = view.findViewById(R.id.rb_bay);
        radioSortId[3] = view.findViewById(R.id.rb_belt);
        radioSortId[4] = view.findViewById(R.id.rb_eta);
        radioSortId[5] = view.findViewById(R.id.rb_etd);
        radioSortId[6] = view.findViewById(R.id.rb_gate);
        radioSortId[7] = view.findViewById(R.id.rb_sta);
        radioSortId[8] = view.findViewById(R.id.rb_std);

        radioOrderId[0] = view.findViewById(R.id.rb_asc);
        radioOrderId[1] = view.findViewById(R.id.rb_desc);
        radioGroup_sort = view.findViewById(R.id.radioGroup_sort);
        radioGroup_Order = view.findViewById(R.id.radioGroup_Order);
        action_reset = view.findViewById(R.id.action_reset);
        text_back = view.findViewById(R.id.text_back);
        button_proceed = view.findViewById(R.id.button_proceed);
        text_currentSort = view.findViewById(R.id.text_currentSort);
        text_currentOrder = view.findViewById(R.id.text_currentOrder);

    }


}

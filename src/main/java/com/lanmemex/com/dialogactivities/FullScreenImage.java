/*
 * Full-screen dialog with a back control and a title line, styled through
 * AppTheme_FullScreenDialog in onCreate. Views are looked up in onViewCreated and wired in
 * onActivityCreated, which depends on that order for action_back and text_title to be set.
 */
package com.lanmemex.com.dialogactivities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanmemex.com.R;

public class FullScreenImage extends DialogFragment {

    public FullScreenImage() {
        // Required empty public constructor
    }

    public ImageView action_back;
    public TextView text_title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_full_screen_image, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        action_back = (ImageView) view.findViewById(R.id.action_back);

        text_title = (TextView) view.findViewById(R.id.text_title);

        ImageView img = view.findViewById(R.id.image_full);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Back dismisses the dialog, and the title is cleared to empty text.
        action_back.setOnClickListener(view -> {
            dismiss();
        });


        text_title.setText("");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog itself is created, for it to apply.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);

    }
}

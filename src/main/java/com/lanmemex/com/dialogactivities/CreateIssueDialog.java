package com.lanmemex.com.dialogactivities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import coil3.decode.ImageSourceKt;

import com.google.android.material.textfield.TextInputLayout;
import com.lanmemex.com.activities.TurnaroundActivity;
import com.lanmemex.com.customObjects.Area_NewIssue;
import com.lanmemex.com.customObjects.Resp_NewIssue;
import com.lanmemex.com.databinding.DialogCreateIssueBinding;
import com.lanmemex.com.modelLayer.TemporaryData;
import com.lanmemex.com.viewmodel_layer.CreateIssueViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * New issue for the turnaround's flight (TurnaroundActivity, tag "createIssue"): title, remarks,
 * area, responsibility and a photo. Confirm uploads the photo (POST chat/picture); the view model
 * then posts the issue (chat/issues) and reports the outcome in requestLiveData (1 done, 0 failed).
 */
public class CreateIssueDialog extends DialogFragment {
   public DialogCreateIssueBinding binding;
   public InputMethodManager imm;
   public CreateIssueViewModel mViewModel;
   public boolean isImageSelected = false;
   public boolean isImageFromGallery = false;
   // Parallel lists: the spinner shows the names, the index gives the id
   public final ArrayList<String> areaNames = new ArrayList<>();
   public final ArrayList<Integer> areaId = new ArrayList<>();
   public final ArrayList<String> respNames = new ArrayList<>();
   public final ArrayList<Integer> respId = new ArrayList<>();
   private Toast toast;

   private final ActivityResultLauncher<String> pickImage =
         registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);

   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {
      binding = DialogCreateIssueBinding.inflate(inflater, container, false);
      imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      mViewModel = new ViewModelProvider(this).get(CreateIssueViewModel.class);
      return binding.getRoot();
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      mViewModel.areaLiveData.observe(getViewLifecycleOwner(), list -> {
         areaNames.clear();
         areaId.clear();
         for (Object item : (List<?>) list) {
            areaNames.add(((Area_NewIssue) item).name);
            areaId.add(((Area_NewIssue) item).id);
         }
         binding.spinnerFlighttype.setAdapter(new ArrayAdapter<>(requireContext(),
               android.R.layout.simple_spinner_dropdown_item, new ArrayList<>(areaNames)));
      });
      mViewModel.respLiveData.observe(getViewLifecycleOwner(), list -> {
         respNames.clear();
         respId.clear();
         for (Object item : (List<?>) list) {
            respNames.add(((Resp_NewIssue) item).name);
            respId.add(((Resp_NewIssue) item).id);
         }
         binding.editTime.setAdapter(new ArrayAdapter<>(requireContext(),
               android.R.layout.simple_spinner_dropdown_item, new ArrayList<>(respNames)));
      });
      mViewModel.requestLiveData.observe(getViewLifecycleOwner(), result -> {
         if (Integer.valueOf(1).equals(result)) {
            showAToast("Issue created");
            if (getActivity() instanceof TurnaroundActivity) {
               ((TurnaroundActivity) getActivity()).refreshData();
            }
            dismiss();
         } else if (Integer.valueOf(0).equals(result)) {
            showAToast("Unable to create the issue");
            binding.progress.setVisibility(View.GONE);
            binding.editRegno.setEnabled(true);
            binding.editBay.setEnabled(true);
            binding.imageBtnTime.setEnabled(true);
         }
      });
      binding.imageBtnTime.setOnClickListener(v -> pickImage.launch("image/*"));
      // The host (TurnaroundActivity.onDateSet) writes the picked date into editDate
      if (binding.editDate.getEditText() != null && getActivity() instanceof DatePickerDialog.OnDateSetListener) {
         binding.editDate.getEditText().setOnClickListener(v -> {
            Calendar now = Calendar.getInstance();
            new DatePickerDialog(requireContext(), (DatePickerDialog.OnDateSetListener) getActivity(),
                  now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
         });
      }
      binding.buttonCancel.setOnClickListener(v -> dismiss());
      binding.buttonConfirm.setOnClickListener(v -> submitIssue());
   }

   /** Shows the picked gallery photo in the photo slot. */
   private void onImagePicked(Uri uri) {
      if (uri == null) {
         return;
      }
      try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
         Bitmap picked = BitmapFactory.decodeStream(in);
         if (picked != null) {
            binding.imageBtnTime.setImageBitmap(picked);
            isImageSelected = true;
            isImageFromGallery = true;
         }
      } catch (Exception e) {
         e.printStackTrace();
         showAToast("Unable to read the image");
      }
   }

   /** One toast at a time: a new message replaces the one showing. */
   public void showAToast(String message) {
      if (toast != null) {
         toast.cancel();
      }
      toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
      toast.show();
   }

   /** Confirm: checks the fields and the photo, then uploads the photo (POST chat/picture). */
   public void submitIssue() {
      imm.hideSoftInputFromWindow(((ScrollView) binding.rootView).getWindowToken(), 0);
      String title = ((TextInputLayout) binding.editRegno).getEditText().getText().toString();
      String remarks = ((TextInputLayout) binding.editBay).getEditText().getText().toString();
      FileInputStream imageStream = null;
      // Both fields are checked before any early return, so each invalid field shows its
      // error in one pass. Limits apply to trimmed length: title 1–30 characters,
      // remarks 1–120.
      if (title.trim().length() == 0) {
          ((TextInputLayout) binding.editRegno).setError("Please Enter Title for Issue");
      } else if (title.trim().length() > 30) {
          ((TextInputLayout) binding.editRegno).setError("Title too long");
      } else {
          ((TextInputLayout) binding.editRegno).setError(null);
      }
      if (remarks.trim().length() == 0) {
          ((TextInputLayout) binding.editBay).setError("Please Enter Remarks for Issue");
      } else if (remarks.trim().length() > 120) {
          ((TextInputLayout) binding.editBay).setError("Remarks too long");
      } else {
          ((TextInputLayout) binding.editBay).setError(null);
      }
      if (!isImageSelected) {
          showAToast("Please Select Image");
      }
      boolean listsReady = ((Spinner) binding.spinnerFlighttype).getSelectedItem() != null && ((Spinner) binding.editTime).getSelectedItem() != null;
      if (!listsReady) {
          showAToast("Please select area and responsibility");
      }
      // The errors set above double as the validation result. A missing image also
      // blocks submission but is reported only by the toast.
      if (((TextInputLayout) binding.editBay).getError() != null || ((TextInputLayout) binding.editRegno).getError() != null || !isImageSelected || !listsReady) {
          return;
      }
      ((ProgressBar) binding.progress).setVisibility(0);
      ((TextInputLayout) binding.editRegno).setEnabled(false);
      ((TextInputLayout) binding.editBay).setEnabled(false);
      ((ImageView) binding.imageBtnTime).setEnabled(false);
      Bitmap bitmap;
      // For gallery picks the bitmap is read back from the ImageView, whose drawable
      // must be a BitmapDrawable here.
      if (isImageFromGallery) {
          bitmap = ((BitmapDrawable) ((ImageView) binding.imageBtnTime).getDrawable()).getBitmap();
      } else {
          try {
              imageStream = new FileInputStream((File) null);
          } catch (FileNotFoundException e) {
              e.printStackTrace();
          }
          bitmap = BitmapFactory.decodeStream(imageStream);
      }
      String trimmedTitle = ((TextInputLayout) binding.editRegno).getEditText().getText().toString().trim();
      String trimmedRemarks = ((TextInputLayout) binding.editBay).getEditText().getText().toString().trim();
      // Spinner text is mapped back to an id through parallel lists, so areaNames/areaId
      // and respNames/respId must stay index-aligned. A name missing from its list gives
      // -1 from indexOf.
      int areaValue = (Integer) areaId.get(areaNames.indexOf(((Spinner) binding.spinnerFlighttype).getSelectedItem().toString()));
      int responsibilityValue = (Integer) respId.get(respNames.indexOf(((Spinner) binding.editTime).getSelectedItem().toString()));
      CreateIssueViewModel viewModel = mViewModel;
      Date issueTime = Calendar.getInstance().getTime();
      // This pattern gives twelve digits followed by a zone offset such as +0530, and it
      // is appended to the user's full name to form the image name.
      String timestamp = new SimpleDateFormat("yyMMddHHmmssZ", Locale.US).format(issueTime);
      viewModel.title = trimmedTitle;
      viewModel.remarks = trimmedRemarks;
      viewModel.area = areaValue;
      viewModel.resposiblity = responsibilityValue;
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      // The JPEG is written at quality 100. Base64 flag 0 is DEFAULT, which wraps the
      // output with line breaks every 76 characters.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
      String base64Image = Base64.encodeToString(outputStream.toByteArray(), 0);
      String fullName = TemporaryData.getInstance().getStringValue("FullName");
      String imageName = fullName + timestamp;
      JSONObject imageJson = new JSONObject();
      try {
          imageJson.put("name", imageName);
          imageJson.put("base64string", base64Image);
      } catch (JSONException e) {
          e.printStackTrace();
      }
      String pictureUrl = ImageSourceKt.BASE_URL + "chat/picture";
      HashMap header = viewModel.header;
      // Only the picture is sent here. Title, remarks, area and responsibility are
      // stored on the view model, not put in this request.
      viewModel.networkManager.Volley_JsonObjectRequest(pictureUrl, header, imageJson, "CreateIssueViewModel", "chat/picture");
   }
}

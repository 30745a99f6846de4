/*
 * Holds typed references to the views of the feedback form layout: two input fields, their labels,
 * a submit text, a version text and a nested title bar binding. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated view to bind. Both paths end in
 * bind, which looks up each required child by id and calls the private constructor only after
 * every lookup has succeeded. The nested header is bound by passing its view to
 * IncludeCommonTitleBinding.bind, so that binding's own checks also run.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

public final class FragmentUserFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContactChannel;

  @NonNull
  public final EditText etDesQuestion;

  @NonNull
  public final IncludeCommonTitleBinding includeHeader;

  @NonNull
  public final TextView tvContactChannel;

  @NonNull
  public final TextView tvDesQuestion;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvVersion;

  private FragmentUserFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContactChannel, @NonNull EditText etDesQuestion,
      @NonNull IncludeCommonTitleBinding includeHeader, @NonNull TextView tvContactChannel,
      @NonNull TextView tvDesQuestion, @NonNull TextView tvSubmit, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.etContactChannel = etContactChannel;
    this.etDesQuestion = etDesQuestion;
    this.includeHeader = includeHeader;
    this.tvContactChannel = tvContactChannel;
    this.tvDesQuestion = tvDesQuestion;
    this.tvSubmit = tvSubmit;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view. Attaching is done by addView below, which throws if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.fragment_user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a lookup returns null and breaks out of
    // this block, id still names the missing view for the error below.
    missingId: {
      id = R.id.et_contact_channel;
      EditText etContactChannel = rootView.findViewById(id);
      if (etContactChannel == null) {
        break missingId;
      }

      id = R.id.et_des_question;
      EditText etDesQuestion = rootView.findViewById(id);
      if (etDesQuestion == null) {
        break missingId;
      }

      id = R.id.include_header;
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      // If the header is missing one of its own children, the nested bind throws and names that
      // child's id rather than include_header.
      IncludeCommonTitleBinding binding_includeHeader = IncludeCommonTitleBinding.bind(includeHeader);

      id = R.id.tv_contact_channel;
      TextView tvContactChannel = rootView.findViewById(id);
      if (tvContactChannel == null) {
        break missingId;
      }

      id = R.id.tv_des_question;
      TextView tvDesQuestion = rootView.findViewById(id);
      if (tvDesQuestion == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentUserFeedbackBinding((LinearLayout) rootView, etContactChannel, etDesQuestion,
          binding_includeHeader, tvContactChannel, tvDesQuestion, tvSubmit, tvVersion);
    }
    // Reached only through a break. The last assigned id is turned into its resource name and
    // reported in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

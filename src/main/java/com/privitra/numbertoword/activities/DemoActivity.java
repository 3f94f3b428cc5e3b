/*
 * Shows a promo screen built from a JSON ad response saved to a file. init parses that file with
 * Gson, loads the logo with Glide, sets the description and splits the button text into a name
 * label and a navigate label. It then wires two buttons. The navigate button opens the store url
 * from the same parsed response. The skip button moves on to MainActivity and finishes this
 * screen. A back press finishes every activity in the task's affinity.
 */
package com.privitra.numbertoword.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.listener.AdConfig;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.Glide;
import com.common.module.model.AdDataResponse;
import com.common.module.model.ChangeStatus;
import com.google.gson.Gson;

import app.binding.ActivityDemoBinding;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import kotlin.text.Regex;

import app.dialogs.FileStorageKt;
import app.dialogs.PrefsConstants;

public final class DemoActivity extends BaseActivity<ActivityDemoBinding> {
   /**
    * Set in init and read again by the navigate click handler, so that handler depends on init
    * having run first.
    */
   private AdDataResponse adDataResponse;

   public DemoActivity() {
      super(DemoActivityInflater.INSTANCE);
   }

   private void init() {
      String json = FileStorageKt.readSavedFile(this);
      this.adDataResponse = (new Gson()).fromJson(json, AdDataResponse.class);
      ChangeStatus changeStatus = this.adDataResponse.getChangeStatus();

      try {
         // An exception thrown while starting the logo load is printed and skipped, so the text
         // and listeners below still get set.
         Glide.with(this).load(changeStatus != null ? changeStatus.getAppLogo() : null).into(this.getBinding().ivLogo);
      } catch (Exception exception) {
         exception.printStackTrace();
      }

      this.getBinding().tvDescription.setText(changeStatus != null ? changeStatus.getDescription() : null);

      // The button text may hold two labels separated by "##", trailing empty parts dropped.
      boolean hasTwoLabels;
      if (changeStatus != null) {
         String buttonText = changeStatus.getButtonText();
         if (buttonText != null) {
            // A limit of 0 means no limit on the split. For example, "Install##Open" gives
            // ["Install","Open"] and "A##B##" gives ["A","B",""].
            List<String> parts = new Regex("##").split(buttonText, 0);
            if (parts != null) {
               Collection<String> trimmedParts;
               if (!parts.isEmpty()) {
                  // Walks back from the end to the last non-empty part and keeps everything up to
                  // it. So "A##B##" becomes ["A","B"], while "A####B" keeps its inner empty part
                  // and has three labels.
                  ListIterator<String> iterator = parts.listIterator(parts.size());

                  while(true) {
                     if (!iterator.hasPrevious()) {
                        trimmedParts = CollectionsKt.emptyList();
                        break;
                     }

                     if (iterator.previous().length() != 0) {
                        trimmedParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                        break;
                     }
                  }
               } else {
                  trimmedParts = CollectionsKt.emptyList();
               }

               if (trimmedParts != null) {
                  String[] labels = trimmedParts.toArray(new String[0]);
                  // Only exactly two labels count. Text such as "A" or "A##B##C" puts the whole
                  // unsplit text on the navigate view instead.
                  if (labels != null && labels.length == 2) {
                     hasTwoLabels = true;
                  } else {
                     hasTwoLabels = false;
                  }
               } else {
                  hasTwoLabels = false;
               }
            } else {
               hasTwoLabels = false;
            }
         } else {
            hasTwoLabels = false;
         }
      } else {
         hasTwoLabels = false;
      }

      TextView navigateView;
      String navigateText = null;
      if (hasTwoLabels) {
         // Repeats the same split and trim as the check above, so labels[0] and labels[1] rely on
         // that check having found exactly two parts.
         String buttonText = changeStatus.getButtonText();
         String[] labels;
         if (buttonText != null) {
            List<String> parts = new Regex("##").split(buttonText, 0);
            if (parts != null) {
               Collection<String> trimmedParts;
               if (!parts.isEmpty()) {
                  ListIterator<String> iterator = parts.listIterator(parts.size());

                  while(true) {
                     if (!iterator.hasPrevious()) {
                        trimmedParts = CollectionsKt.emptyList();
                        break;
                     }

                     if (iterator.previous().length() != 0) {
                        trimmedParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                        break;
                     }
                  }
               } else {
                  trimmedParts = CollectionsKt.emptyList();
               }

               if (trimmedParts != null) {
                  labels = trimmedParts.toArray(new String[0]);
               } else {
                  labels = null;
               }
            } else {
               labels = null;
            }
         } else {
            labels = null;
         }

         this.getBinding().tvName.setText(labels != null ? labels[0] : null);
         navigateView = this.getBinding().tvNavigate;
         if (labels != null) {
            navigateText = labels[1];
         }
      } else {
         // With no two labels, the raw button text, including any "##", goes on the navigate view,
         // and the name view is not touched.
         navigateView = this.getBinding().tvNavigate;
         if (changeStatus != null) {
            navigateText = changeStatus.getButtonText();
         }
      }

      navigateView.setText(navigateText);
      this.setButtonListeners();
   }

   /**
    * A null url opens nothing. Otherwise the url is sent as a VIEW intent; when no app can open
    * it, the screen stays as it is.
    */
   private void openUrl(String url) {
      if (url != null) {
         Intent intent = new Intent(Intent.ACTION_VIEW);
         intent.setData(Uri.parse(url));
         try {
            this.startActivity(intent);
         } catch (ActivityNotFoundException e) {
         }
      }

   }

   private void openMainActivity() {
      Intent intent = new Intent(this, MainActivity.class);
      // Launches the main screen with the come-from-demo extra set to true, then finishes so this
      // screen is not left under it.
      intent.putExtra(PrefsConstants.getComeFromDemo(), true);
      this.startActivity(intent);
      this.finish();
   }

   private void setButtonListeners() {
      // The navigate button opens the stored store url, and the skip button continues to the main
      // screen.
      this.getBinding().tvNavigate.setOnClickListener(view -> onPlayStoreClicked(this, view));
      this.getBinding().tvSkip.setOnClickListener(view -> onContinueClicked(this, view));
   }

   private static void onPlayStoreClicked(DemoActivity activity, View view) {
      // A null change status gives a null url, which openUrl ignores.
      ChangeStatus changeStatus = activity.adDataResponse.getChangeStatus();
      activity.openUrl(changeStatus != null ? changeStatus.getPlayStoreUrl() : null);
   }

   private static void onContinueClicked(DemoActivity activity, View view) {
      activity.openMainActivity();
   }

   @Override
   protected AdConfig getAdConfig() {
      // No ad config is given for this screen.
      return null;
   }

   @Override
   protected boolean handleBackPress() {
      // Finishes this activity and those below it in the task that share its affinity, then
      // returns true.
      this.finishAffinity();
      return true;
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.init();
   }
}

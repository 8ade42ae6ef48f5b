package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class UiHelpers {

   public static final void openUrl(Context context, String url) {
      // Uri.parse does not validate the URL, so a URL that nothing can open only shows up as the
      // error logged by startActivitySafely.
      startActivitySafely(context, new Intent("android.intent.action.VIEW", Uri.parse(url)));
   }

   /**
    * The intent is copied so the caller's intent keeps its own flags. FLAG_ACTIVITY_NEW_TASK is
    * added because the start does not come from an Activity.
    */
   public static final void launchPendingIntent(Context context, Intent intent) throws PendingIntent.CanceledException {
      Intent launchIntent = new Intent(intent);
      launchIntent.addFlags(268435456);
      int sdk = Build.VERSION.SDK_INT;
      Class<Integer> intType = int.class;
      Bundle sendOptions = null;
      Object options = null;
      Bundle creatorOptions;
      // From API 34, both the creator and the sender of the pending intent need options that allow
      // background activity starts. Earlier versions get no options.
      if (sdk < 34) {
         creatorOptions = null;
      } else {
         Object result;
         try {
            ActivityOptions activityOptions = ActivityOptions.makeBasic();
            Class[] parameterTypes = {intType};
            // The method and the constant are looked up by reflection. Any failure leaves the
            // options null, and the intent is still sent without them.
            ActivityOptions.class.getMethod("setPendingIntentCreatorBackgroundActivityStartMode", parameterTypes)
                  .invoke(activityOptions,
                  ActivityOptions.class.getField("MODE_BACKGROUND_ACTIVITY_START_ALLOWED").getInt(null));
            result = activityOptions.toBundle();
         } catch (Throwable e) {
            result = ResultKt.createFailure(e);
         }
         creatorOptions = (Bundle) (result instanceof Result.Failure ? null : result);
      }
      // The flags are FLAG_IMMUTABLE and FLAG_UPDATE_CURRENT. The current time, truncated to int,
      // gives a different request code on each call.
      PendingIntent activity = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), launchIntent,
            201326592, creatorOptions);
      if (Build.VERSION.SDK_INT >= 34) {
         Object result;
         try {
            ActivityOptions activityOptions = ActivityOptions.makeBasic();
            Class[] parameterTypes = {intType};
            ActivityOptions.class.getMethod("setPendingIntentBackgroundActivityStartMode", parameterTypes)
                  .invoke(activityOptions,
                  ActivityOptions.class.getField("MODE_BACKGROUND_ACTIVITY_START_ALLOWED").getInt(null));
            result = activityOptions.toBundle();
         } catch (Throwable e) {
            result = ResultKt.createFailure(e);
         }
         if (!(result instanceof Result.Failure)) {
            options = result;
         }
         sendOptions = (Bundle) options;
         options = sendOptions;
      }
      activity.send(context, 0, null, null, null, null, sendOptions);
   }

   public static final void startActivitySafely(Context context, Intent intent) {
      try {
         if (context instanceof Activity) {
            ((Activity) context).startActivity(intent);
            return;
         }
         launchPendingIntent(context, intent);
         return;
      } catch (Exception e) {
         Log.e("Context", "Failed to start activity: " + e.getMessage());
         return;
      }
   }

   /**
    * Looks for the nearest focus-target ancestor. If that ancestor shares this node's
    * beyond-bounds node, it is left to the ancestor and null is returned. Otherwise the visible
    * window is grown one item at a time until block returns a non-null result.
    */
}

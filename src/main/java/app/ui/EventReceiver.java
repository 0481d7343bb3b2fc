/*
 * Serves as one broadcast receiver type for many unrelated listeners. The kind, fixed at
 * construction, selects the branch of onReceive and the type target is cast to, so kind and target
 * must match or a ClassCastException follows. The branches cover a refresh callback, intent
 * forwarding, connectivity changes, player controls, fan-out to the receivers in a registry map,
 * screen state, and mapping the active network to a small integer code. Both constructors store
 * the same two fields and differ only in argument order.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.player.notification.PlayerNotifier;

import com.weldevan.mediaplayer.MainActivity;
import com.weldevan.mediaplayer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import l3.e9;
import l3.la;
import l3.nd0;
import l3.ro0;
import l3.sg1;
import l3.sp0;
import u1.c_2;
import u1.f;
import n1.o_2;
import p2.j0_2;
import c1.e_2;

public final class EventReceiver extends BroadcastReceiver {
  public final int kind;
  public final Object target;

  public EventReceiver(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    switch (kind) {
      // Kind 0 is what RemoteCreator.registerReceiver creates, so each broadcast calls that
      // creator's abstract refresh().
      case 0:
        ((RemoteCreator) target).refresh();
        return;
      case 1:
        // A null intent is dropped before anything is forwarded to target.
        if (intent != null) {
          ((c_2) target).f(intent);
        }
        return;
      case 2:
        // Any other action reaching a kind 2 receiver is ignored.
        if (intent != null && intent.getAction() != null && intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
          o_2.g().e(f.j, "Network broadcast received");
          f tracker = (f) target;
          // Passes tracker.e() back into tracker.b on every change, so the tracker is updated from
          // its own current value.
          tracker.b(tracker.e());
        }
        return;
      case 3:
        // The broadcastAction extra is mapped to 0, 1 or 2 by its hash and then by equals, so
        // another string with the same hash still leaves -1. An unknown action ends with no
        // effect.
        int actionIndex = -1;
        String action = intent.getExtras().getString("broadcastAction");
        switch (action.hashCode()) {
          case -1188100275:
            if (action.equals("actionPrevious")) {
              actionIndex = 0;
              break;
            }
            break;
          case 1851683401:
            if (action.equals("actionNext")) {
              actionIndex = 1;
              break;
            }
            break;
          case 1851749002:
            if (action.equals("actionPlay")) {
              actionIndex = 2;
              break;
            }
            break;
        }
        switch (actionIndex) {
          case 0: {
            MainActivity activity = (MainActivity) target;
            // At index 0 a "previous" press is ignored entirely. The item click, counter and
            // notification calls are all skipped.
            if (activity.currentTrackIndex != 0) {
              // The decrement and the player stop and reset happen only for an index above 0. The
              // list item at the resulting index is then clicked, using a view the adapter builds
              // with no recycled view and no parent.
              if (activity.currentTrackIndex > 0) {
                activity.currentTrackIndex--;
                if (activity.mediaPlayer != null) {
                  activity.mediaPlayer.stop();
                  activity.mediaPlayer.reset();
                }
              }
              activity.trackListView.performItemClick(activity.trackListView.getAdapter().getView(activity.currentTrackIndex, null, null), activity.currentTrackIndex, activity.trackListView.getAdapter().getItemId(activity.currentTrackIndex));
              // Counts presses, and every eighth one resets the counter to 0. Either way the
              // notification shows the new current track with the pause icon.
              ++activity.previousPressCount;
              if (activity.previousPressCount == 8) {
                PlayerNotifier.showNotification(activity, activity.tracks[activity.currentTrackIndex], R
                    .drawable.ic_pause_circle);
                activity.previousPressCount = 0;
              } else {
                PlayerNotifier.showNotification(activity, activity.tracks[activity.currentTrackIndex], R
                    .drawable.ic_pause_circle);
              }
            }
            return;
          }
          case 1: {
            MainActivity activity = (MainActivity) target;
            // Mirrors the previous branch: at index 13 a next press does nothing, and below 13 the
            // index rises by one before the player is stopped and reset.
            if (activity.currentTrackIndex != 13) {
              if (activity.currentTrackIndex < 13) {
                activity.currentTrackIndex++;
                if (activity.mediaPlayer != null) {
                  activity.mediaPlayer.stop();
                  activity.mediaPlayer.reset();
                }
              }
              activity.trackListView.performItemClick(activity.trackListView.getAdapter().getView(activity.currentTrackIndex, null, null), activity.currentTrackIndex, activity.trackListView.getAdapter().getItemId(activity.currentTrackIndex));
              // This uses a separate counter from "previous", with the same rule of every eighth
              // press resetting it.
              ++activity.nextPressCount;
              if (activity.nextPressCount == 8) {
                PlayerNotifier.showNotification(activity, activity.tracks[activity.currentTrackIndex], R
                    .drawable.ic_pause_circle);
                activity.nextPressCount = 0;
              } else {
                PlayerNotifier.showNotification(activity, activity.tracks[activity.currentTrackIndex], R
                    .drawable.ic_pause_circle);
              }
            }
            return;
          }
          case 2: {
            MainActivity activity = (MainActivity) target;
            // Toggles on isPlaying, so the same action both pauses and resumes.
            if (activity.isPlaying) {
              activity.pausePlayback();
            } else {
              activity.startPlayback();
            }
            return;
          }
        }
        return;
      case 4:
        e_2 registry = (e_2) target;
        // Matching receivers are collected first and called afterwards, so a receiver that changes
        // registry.d on the same thread does not alter the map while it is being iterated. The
        // lock covers both steps, so registry stays locked during every callback.
        synchronized (registry) {
          List<BroadcastReceiver> receivers = new ArrayList<>();
          for (Map.Entry<BroadcastReceiver, IntentFilter> entry : registry.d.entrySet()) {
            if (entry.getValue().hasAction(intent.getAction())) {
              receivers.add(entry.getKey());
            }
          }
          for (int index = 0; index < receivers.size(); ++index) {
            BroadcastReceiver receiver = receivers.get(index);
            receiver.onReceive(context, intent);
          }
          return;
        }
      case 5:
        // USER_PRESENT sets c to true and SCREEN_OFF sets it to false; any other action leaves it
        // unchanged.
        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
          ((j0_2) target).c = true;
          return;
        }
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
          ((j0_2) target).c = false;
        }
        return;
      case 6:
        ((e9) target).d();
        return;
      case 7:
        ((la) target).c(3);
        return;
      case 8:
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Codes assigned below: 1 when nothing is connected, 2 for Wi-Fi or IWLAN, 3 for GPRS or
        // EDGE, 4 for the other listed cellular subtypes, 5 for LTE or WiMAX, 6 for an unlisted
        // mobile subtype, 7 for Ethernet, 8 for any other network type, and 9 or 0 for NR.
        int networkType = 6;
        if (connectivityManager != null) {
          try {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network, and it reports 1 just as a
            // disconnected one does.
            if (networkInfo == null || !networkInfo.isConnected()) {
              networkType = 1;
            } else {
              switch (networkInfo.getType()) {
                // Mobile, mobile DUN and mobile HIPRI share the same subtype table. They differ only
                // in how NR tests the SDK level.
                case ConnectivityManager.TYPE_MOBILE: {
                  // For example, a TYPE_MOBILE network with subtype LTE gives 5, one with HSPA
                  // gives 4, and one with a subtype not listed here gives 6.
                  switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE: {
                      networkType = 3;
                      break;
                    }
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA: {
                      networkType = 4;
                      break;
                    }
                    case TelephonyManager.NETWORK_TYPE_LTE: {
                      networkType = 5;
                      break;
                    }
                    case TelephonyManager.NETWORK_TYPE_IWLAN: {
                      networkType = 2;
                      break;
                    }
                    case TelephonyManager.NETWORK_TYPE_NR: {
                      // From Android Q the result is 9, and below it is 0.
                      networkType = (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? 0 : 9);
                      break;
                    }
                    default: {
                      networkType = 6;
                    }
                  }
                  break;
                }
                case ConnectivityManager.TYPE_WIFI: {
                  networkType = 2;
                  break;
                }
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI: {
                  switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE: {
                      networkType = 3;
                      break;
                    }
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA: {
                      networkType = 4;
                      break;
                    }
                    case TelephonyManager.NETWORK_TYPE_LTE: {
                      networkType = 5;
                      break;
                    }
                    case TelephonyManager.NETWORK_TYPE_IWLAN: {
                      networkType = 2;
                      break;
                    }
                    case TelephonyManager.NETWORK_TYPE_NR: {
                      networkType = 0;
                      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        networkType = 9;
                      }
                      break;
                    }
                    default: {
                      networkType = 6;
                    }
                  }
                  break;
                }
                case ConnectivityManager.TYPE_WIMAX: {
                  networkType = 5;
                  break;
                }
                case ConnectivityManager.TYPE_ETHERNET: {
                  networkType = 7;
                  break;
                }
                default: {
                  networkType = 8;
                }
              }
            }
          }
          catch(SecurityException unused_ex) {
            // A SecurityException from the query reports 0, the same code as a missing
            // ConnectivityManager.
            networkType = 0;
          }
        }
        else {
          networkType = 0;
        }
        // A result of 5 is only reported directly below Android S. Otherwise a ro0 callback
        // is registered and then immediately unregistered. Any failure there reports 5.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && networkType == 5) {
          sp0 listener = (sp0) target;
          TelephonyManager telephonyManager;
          try {
            telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
          }
          catch(RuntimeException unused_ex) {
            // If the telephony service cannot be obtained, 5 is reported and nothing is
            // registered.
            sp0.e(5, listener);
            return;
          }
          // Fails with a NullPointerException when the service is missing
          telephonyManager.getClass();
          try {
            // The callback is registered on the main executor and removed in the next statement.
            // When both calls succeed, no code here passes a code to sp0.
            ro0 callback = new ro0(listener);
            telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
            telephonyManager.unregisterTelephonyCallback(callback);
          }
          catch(RuntimeException unused_ex) {
            sp0.e(5, listener);
          }
        }
        else {
          // Every code other than 5, and 5 below Android S, goes straight to sp0.e together with
          // the target.
          sp0.e(networkType, ((sp0)target));
        }
        return;
      default:
        // Every kind not matched above, negative values included, lands here and posts an nd0 task
        // on owner.b.
        sg1 owner = (sg1)target;
        owner.b.post(new nd0(15, owner));
    }
  }

  /**
   * Same as the other constructor with the arguments swapped.
   */
  public EventReceiver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}

/*
 * Reacts to observed values for CitySelectionFragment, chosen by which: 0 handles city list load
 * results, and any other value handles GPS settings results. A list result updates the footer on
 * every emission, fills the list on success and clears a pending deep-linked city once it is
 * applied. A GPS result either starts the settings resolution for a result or reports the failure
 * through the view model. The whole handler runs inside a try, so exceptions leave it unchanged.
 */
package app.ui.citylocation;

import android.util.Log;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.bhaskar.divyamarathi.R;
import com.valbeto.features.locationselection.ui.CitySelectionFragment;

import coroutines.CoroutinesModule;

import geolocation.GpsResult;

import result.NetworkStatesKt;

import app.paging.adapter.FooterListAdapter;

import app.network.result.Result;

import app.locationselection.viewmodel.CitySelectionViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CitySelectionStateObserver implements Observer {

  /**
   * 0 expects Result values and anything else expects GpsResult values; a mismatched value fails
   * the cast.
   */
  public final int which;
  public final CitySelectionFragment fragment;

    public CitySelectionStateObserver(CitySelectionFragment citySelectionFragment, int which) {
        this.which = which;
        this.fragment = citySelectionFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Unchecked exceptions, such as the NullPointerException thrown for a missing adapter,
        // pass through the same catch and are rethrown as they are.
        try {
            switch (which) {
                case 0: {
                    CitySelectionFragment citySelectionFragment = this.fragment;
                    Result resource = (Result) value;
                    int defaultFlag = CitySelectionFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(citySelectionFragment, "this$0");
                    FooterListAdapter footerListAdapter = citySelectionFragment.listRecyclerViewAdapter;
                    if (footerListAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listRecyclerViewAdapter");
                        throw null;
                    }
                    Intrinsics.checkNotNullExpressionValue(resource, "it");
                    // The footer is updated for every result type, including ones that are neither
                    // Success nor Error, before the list itself changes.
                    footerListAdapter.updateFooterValue(CoroutinesModule.mapError(NetworkStatesKt.toNetworkState(resource), new CitySelectionErrorMapper(citySelectionFragment)));
                    if (resource instanceof Result.Success) {
                        ListAdapter listAdapter = citySelectionFragment.listRecyclerViewAdapter;
                        if (listAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listRecyclerViewAdapter");
                            throw null;
                        }
                        listAdapter.submitList((List) ((Result.Success) resource).getData());
                        // The message is built only when timber.log.Timber.treeCount() is above zero; otherwise the
                        // concatenation is skipped.
                        if (timber.log.Timber.treeCount() > 0) {
                            timber.log.Timber.log(Log.VERBOSE, (Throwable) null, "defaultSelectedCityId " + citySelectionFragment.deepLinkId);
                        }
                        // deepLinkId is used once. After the first successful list it is toggled
                        // as selected and set to null, so later emissions don't select it again.
                        Number deepLinkId = citySelectionFragment.deepLinkId;
                        if (deepLinkId != null) {
                            long id = deepLinkId.longValue();
                            citySelectionFragment.getViewModel().toggleSelectedCity(id, true);
                            citySelectionFragment.deepLinkId = null;
                        }
                    } else if (resource instanceof Result.Error) {
                        // On Error only the message is tracked; this code leaves the list as it
                        // last was.
                        CitySelectionViewModel viewModel = citySelectionFragment.getViewModel();
                        String errorMsg = ((Result.Error) resource).getMessage();
                        viewModel.getClass();
                        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
                        viewModel.locationSelectionTelemetry.trackLoadingError(errorMsg);
                    }
                    return;
                }
                default: {
                    CitySelectionFragment citySelectionFragment = this.fragment;
                    GpsResult gpsResult = (GpsResult) value;
                    int defaultFlag = CitySelectionFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(citySelectionFragment, "this$0");
                    // The intent sender is started with the fragment's locationRequestCode, so the
                    // outcome comes back to the fragment's result handling under that code. The
                    // log entry is written after the start.
                    if (gpsResult instanceof GpsResult.Resolvable) {
                        citySelectionFragment.startIntentSenderForResult(((GpsResult.Resolvable) gpsResult).getPendingIntent().getIntentSender(), citySelectionFragment.locationRequestCode, null, 0, 0, 0,
                                null);
                        citySelectionFragment.getViewModel().logGpsAccessSettingsResult("Resolvable", null);
                    } else if (gpsResult instanceof GpsResult.Unresolvable) {
                        CitySelectionViewModel citySelectionViewModel = citySelectionFragment.getViewModel();
                        String msgOkOtherOption = citySelectionFragment.getString(R.string.msg_default_only_error_message);
                        GpsResult.Unresolvable unresolvable = (GpsResult.Unresolvable) gpsResult;
                        citySelectionViewModel.showInfoMessage(msgOkOtherOption + " : " + unresolvable.getException().getLocalizedMessage());
                        citySelectionFragment.getViewModel().logGpsAccessSettingsResult("NotResolvable", unresolvable.getException().getMessage());
                        CitySelectionViewModel citySelectionViewModel1 = citySelectionFragment.getViewModel();
                        citySelectionViewModel1.getClass();
                        citySelectionViewModel1.locationSelectionTelemetry.trackGpsPermissionIssue("City Selection Screen");
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from startIntentSenderForResult) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

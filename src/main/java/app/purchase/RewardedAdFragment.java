/*
 * Loads a rewarded ad as soon as its view is created and shows it as soon as it has loaded.
 * Earning the reward closes the fragment, logs two analytics events and asks the AdSource received
 * in setData to open the selected option. A load failure, or an ad closed without the reward,
 * instead swaps the loading view for the main view and fills its list with a single message row.
 * The retry button swaps back and loads again, and the upgrade button opens the purchase flow.
 * rewardEarned is the state shared by the load, reward and dismiss callbacks.
 */
package app.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.AdDataProvider;
import data.AdSource;

import theme.ThemeUtil;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import ads.AdConfig;

import model.OptionItem;

import analytics.Analytics;

import nan.mathstudio.step.R;

import premium.PremiumHelper;

import language.Translator;

import common.DataResult;
import common.TaskFragmentBase;

import navigation.FragmentType;
import navigation.ScreenId;

import java.util.ArrayList;
import java.util.List;

public class RewardedAdFragment extends TaskFragmentBase {
    private TextView titleView, descriptionView;
    private RelativeLayout loadingLayout;
    private LinearLayout mainLayout;
    /**
     * Holds the loaded ad from onAdLoaded until it is shown; set back to null once it is shown or
     * when a load fails.
     */
    private RewardedAd rewardedAd;
    /**
     * Reset by each load, set by the reward callback and read when the ad is dismissed to decide
     * whether the incomplete message appears.
     */
    private boolean rewardEarned = false;
    private RelativeLayout watchPremiumLayout;
    private TextView watchPremiumText;
    private RecyclerView optionList;
    /**
     * adSource and selectedOption both come from setData; while adSource is null an earned reward
     * opens nothing.
     */
    private AdSource adSource;
    private OptionItem selectedOption;
    private RelativeLayout upgradeLayout;
    private TextView upgradeTitleView, upgradeDescriptionView;

    public RewardedAdFragment() {
        title= Translator.translate("Reklama");
        fragmentType= FragmentType.RewardedAd;
        screenId= ScreenId.PreviewFragment;
        setHasOptionsMenu(true);
    }

    private void loadRewardedAd() {
        // Reset before every request so that a reward earned on an earlier ad does not hide the
        // incomplete message for this one.
        rewardEarned = false;
        // Loading is asynchronous and its callbacks may arrive after the fragment has been
        // detached, which is why they check getContext() first.
        RewardedAd.load(getActivity(), AdConfig.getRewardedAdUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // showLoadError returns at once if the fragment is detached, so no view is touched
                // in that case.
                showLoadError(adError.getCode());
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                // Returns when getContext() is null, so in that case the ad is neither stored nor shown.
                if (getContext()==null) return;
                rewardedAd = ad;
                // The callback is registered before show() is called, so it is in place for
                // everything show() triggers.
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Reached when the user closes the ad; without an earned reward this swaps
                        // to the main view and shows the incomplete-ad row.
                        if (!rewardEarned) {
                            rewardEarned = false;
                            showIncompleteError();
                        }
                        super.onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adFailure) {
                        super.onAdFailedToShowFullScreenContent(adFailure);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared once shown so the field never keeps an ad that has already been
                        // displayed.
                        rewardedAd = null;
                        super.onAdShowedFullScreenContent();
                    }
                });
                rewardedAd.show(getActivity(), new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        if (getContext()==null) return;
                        // This flag is the only thing that keeps onAdDismissedFullScreenContent()
                        // from showing the incomplete-ad message.
                        rewardEarned = true;
                        if (adSource!=null) {
                            // The fragment closes before the option opens, and the first analytics
                            // event carries the selected option's key.
                            RewardedAdFragment.this.close();
                            Analytics.logEvent("open_option", "By Ad - " + selectedOption.getKey());
                            Analytics.logEvent("fragments", "REKLAMA-UKONCZONA");
                            adSource.openOption(selectedOption);
                        }
                    }
                });
            }
        });
    }

    /**
     * These four message methods each log one analytics event and swap in a new adapter holding
     * one message row; none of them changes layout visibility, so their callers swap layouts
     * first.
     */
    private void showErrorState() {
        Analytics.logEvent("errors", "REKLAMA-BLAD");
        final List list = new ArrayList();
        list.add(new OptionItem(-1, Translator.translate("Wystąpił nieznany błąd"), Translator.translate("Wystąpił nieoczekiwany błąd. Spróbuj jeszcze raz"), null, R.drawable.error, -1, -1, false, null));
        optionList.setAdapter(new OptionAdapter(list));
    }

    private void showNoAdState() {
        Analytics.logEvent("errors", "REKLAMA-BRAK-REKLAMY");
        final List list = new ArrayList();
        list.add(new OptionItem(-1, Translator.translate("Brak reklamy do wyświetlenia"), Translator.translate("W chwili obecnej nie ma żadnej reklamy do wyświetlenia. Odczekaj chwilę i spróbuj ponownie"), null, R.drawable.no_movie, -1, -1, false, null));
        optionList.setAdapter(new OptionAdapter(list));
    }

    private void showNoPlayServices() {
        Analytics.logEvent("errors", "REKLAMA-BRAK-USLUG");
        final List list = new ArrayList();
        list.add(new OptionItem(-1, Translator.translate("Brak lub nieaktualne usługi GooglePlayServices"), Translator.translate("Zainstaluj lub uaktualnij usługi GooglePlayServices"), null, R.drawable.error, -1, -1, false, null));
        optionList.setAdapter(new OptionAdapter(list));
    }

    private void showNoInternet() {
        Analytics.logEvent("errors", "REKLAMA-INTERNETU");
        final List list = new ArrayList();
        list.add(new OptionItem(-1, Translator.translate("Brak połączenia internetowego"), Translator.translate("Aby wyświetlić reklamę musisz być podłączony do internetu"), null, R.drawable.cloud_off, -1, -1, false, null));
        optionList.setAdapter(new OptionAdapter(list));
    }

    /**
     * Picks the message for a failed load. Example: ERROR_CODE_NETWORK_ERROR gives showNoInternet
     * without checking Play Services; ERROR_CODE_NO_FILL with Play Services reporting SUCCESS
     * gives showNoAdState; any other code while Play Services report something other than SUCCESS
     * gives showNoPlayServices.
     */
    private void showLoadError(int errorCode) {
        if (getContext()==null) return;
        // Swaps once from the loading view to the main view before any branch fills the list.
        swapLoadingLayout();
        if (errorCode==AdRequest.ERROR_CODE_INTERNAL_ERROR || errorCode==AdRequest.ERROR_CODE_NETWORK_ERROR) {
            showNoInternet();
        }
        else {
            final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
            // Without an availability instance Play Services cannot be checked, so the generic
            // error row is shown.
            if (availability==null) {
                showErrorState();
                return;
            }
            // With no activity or application context the check cannot run, and the Play Services
            // message is shown instead.
            if (getActivity()==null || getActivity().getApplicationContext()==null) {
                showNoPlayServices();
                return;
            }
            // a non-zero result means Play Services are missing or outdated
            if (availability.isGooglePlayServicesAvailable(getActivity().getApplicationContext())!=ConnectionResult.SUCCESS) {
                showNoPlayServices();
                return;
            }
            switch (errorCode) {
                case AdRequest.ERROR_CODE_NO_FILL:
                    showNoAdState();
                    break;
                case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                    showErrorState();
                    break;
                case AdRequest.ERROR_CODE_INVALID_REQUEST:
                    showErrorState();
                    break;
                default:
                    showErrorState();
                    break;
            }
        }
    }

    private void showIncompleteError() {
        Analytics.logEvent("errors", "REKLAMA-NIEUKONCZONA");
        // Unlike the four message methods, this one swaps layouts itself, since it is reached from
        // the dismiss callback rather than from showLoadError.
        swapLoadingLayout();
        final List list = new ArrayList();
        list.add(new OptionItem(-1, Translator.translate("Nie ukończyłeś oglądania reklamy"), Translator.translate("Poczekaj na załadowanie reklamy. Dopiero po jej obejrzeniu uzyskasz dostęp do opcji"), null, R.drawable.not_completed_ad, -1, -1, false, null));
        optionList.setAdapter(new OptionAdapter(list));
    }

    // toggles between the loading view and the main view
    private void swapLoadingLayout() {
        // Exchanges the two visibilities rather than setting fixed values: main GONE with loading
        // VISIBLE becomes main VISIBLE with loading GONE, and a second call restores the starting
        // state.
        final int main = mainLayout.getVisibility();
        mainLayout.setVisibility(loadingLayout.getVisibility());
        loadingLayout.setVisibility(main);
    }

    private void retryLoadingAd() {
        // Swaps back to the loading view before the new request, so that the next failure or
        // incomplete ad can swap forward again.
        swapLoadingLayout();
        loadRewardedAd();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View v = inflater.inflate(R.layout.rewarded_ad_fragment, null);

        titleView = v.findViewById(R.id.name);
        descriptionView = v.findViewById(R.id.description);
        loadingLayout = v.findViewById(R.id.loading_layout);
        mainLayout = v.findViewById(R.id.main_layout);

        titleView.setText(Translator.translate("Trwa ładowanie reklamy..."));
        descriptionView.setText(Translator.translate("Poczekaj na załadowanie reklamy. Dopiero po jej obejrzeniu uzyskasz dostęp do opcji"));
        watchPremiumLayout = v.findViewById(R.id.watch_premium_layout);
        watchPremiumText = v.findViewById(R.id.watch_premium_text);
        final TextView errorLabel = v.findViewById(R.id.error_label);
        // watchPremiumLayout serves here as the retry button, as its text and its click handler
        // below show.
        watchPremiumText.setText(Translator.translate("Spróbuj jeszcze raz..."));
        errorLabel.setText(Translator.translate("Ooops...!!!"));

        // upgrade layout
        upgradeLayout = v.findViewById(R.id.upgrade_layout);
        upgradeTitleView = v.findViewById(R.id.text_upgrade_layout);
        upgradeDescriptionView = v.findViewById(R.id.description_upgrade_layout);
        final TextView watchAd = v.findViewById(R.id.watch_ad_or_label);
        watchAd.setText(" -- " + Translator.translate("lub") + " -- ");
        upgradeTitleView.setText(Translator.translate("Aktualizuj do Premium"));
        // The upgrade description reuses two feature titles from the purchase screen, joined with
        // a comma.
        upgradeDescriptionView.setText(Translator.translate("Brak reklam") + ", " + Translator.translate("Praca offline"));
        upgradeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PremiumHelper.openPurchase(getActivity());
            }
        });
        if (ThemeUtil.isDarkTheme()) {
            watchPremiumLayout.setBackgroundResource(R.drawable.rounded_button_dark);
        }
        else {
            watchPremiumLayout.setBackgroundResource(R.drawable.new_rounded_button);
        }
        // In the light theme the upgrade button gets rounded_button while the retry button gets
        // new_rounded_button; both use rounded_button_dark in the dark theme.
        if (ThemeUtil.isDarkTheme()) {
            upgradeLayout.setBackgroundResource(R.drawable.rounded_button_dark);
        }
        else {
            upgradeLayout.setBackgroundResource(R.drawable.rounded_button);
        }
        watchPremiumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoadingAd();
            }
        });
        optionList = v.findViewById(R.id.option_list);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        optionList.setLayoutManager(mLayoutManager);
        optionList.setItemAnimator(new DefaultItemAnimator());
        // Loading starts last, after optionList and both layouts are assigned, because the failure
        // and dismiss paths use them.
        loadRewardedAd();
        return v;
    }

    @Override
    public void setData(DataResult dataObj) {
        // Only an AdDataProvider sets adSource and selectedOption; any other DataResult leaves
        // them as they were.
        if (dataObj!=null && dataObj instanceof AdDataProvider) {
            final AdDataProvider adDataProvider = (AdDataProvider)dataObj;
            adSource = adDataProvider.getAdSource();
            selectedOption = adDataProvider.getOption();
        }
        super.setData(dataObj);
    }
}

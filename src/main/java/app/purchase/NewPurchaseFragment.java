/*
 * Shows the premium-upgrade screen: an app icon and name, a buy button that pulses twice to draw
 * attention and opens the purchase flow when tapped, and a list of premium feature rows. setData
 * rebuilds the row adapter each time it is called, and onCreateView attaches whichever adapter
 * exists at that moment to the RecyclerView. The options menu is enabled only so that it can be
 * emptied, which leaves this screen without toolbar actions.
 */
package app.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import theme.ThemeUtil;

import model.OptionItem;

import java.util.ArrayList;
import java.util.List;

import nan.mathstudio.step.R;

import premium.PremiumHelper;

import language.Translator;

import common.DataResult;
import common.TaskFragmentBase;

import navigation.FragmentType;
import navigation.ScreenId;

public class NewPurchaseFragment extends TaskFragmentBase {
    /**
     * Built by buildOptions on every setData call; while it is still null, onCreateView passes
     * null to setAdapter and the list shows no rows.
     */
    private OptionAdapter optionAdapter;
    /**
     * Held as a field because the pulse runnables and dismissPurchase use it after onCreateView
     * has returned.
     */
    private RelativeLayout watchPremiumLayout;

    /**
     * Fills the title, fragment type and screen id fields inherited from the base class;
     * setHasOptionsMenu(true) is what makes onCreateOptionsMenu run at all.
     */
    public NewPurchaseFragment() {
        title= Translator.translate("Wersja Premium");
        fragmentType= FragmentType.NewBuyPro;
        screenId= ScreenId.MainFragment;
        setHasOptionsMenu(true);
    }

    /**
     * Runs only from setData, so the adapter given to the list in onCreateView is the one built by the
     * latest setData call before it.
     */
    private void buildOptions() {
        final List<OptionItem> list = new ArrayList<>();
        // The promotion row goes first and only while a promotion is active, so the list has five
        // rows during a promotion and four otherwise.
        if (PremiumHelper.isPromotionActive()) {
            list.add(new OptionItem(-1, PremiumHelper.getPromotionTitle(), Translator.translate("Teraz możesz kupić naszą aplikację w promocyjnej cenie!"), null, R.drawable.money_pig, -1, -1, false, null));
        }
        list.add(new OptionItem(-1, Translator.translate("Brak reklam"), Translator.translate("Ciesz się aplikacją wolną od reklam. ") + Translator.translate("Twoja aplikacja działa szybciej i lepiej wygląda."), null, R.drawable.adwatch_new, -1, -1, false, null));
        list.add(new OptionItem(-1, Translator.translate("Wszystkie opcje dostępne"), Translator.translate("Na zawsze dostajesz dostęp do wszystkich obecnych i przyszłych opcji"), null, R.drawable.all_options, -1, -1, false, null));
        list.add(new OptionItem(-1, Translator.translate("Praca offline"), Translator.translate("Wszystkie opcje dostępne są offline bez wymaganego dostępu do internetu."), null, R.drawable.wifi, -1, -1, false, null));
        list.add(new OptionItem(-1, Translator.translate("Nowości dostajesz najwcześniej"), Translator.translate("Aplikacja premium dostaje nowości w pierwszej kolejności, więc możesz się nimi cieszyć szybciej niż inni."), null, R.drawable.schedule, -1, -1, false, null));
        optionAdapter = new OptionAdapter(list);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Clearing after the super call removes every item already in the menu, whatever added it.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View v = inflater.inflate(R.layout.new_purchase_fragment, null);
        final LinearLayout mainLayout = v.findViewById(R.id.main_layout);

        final ImageView applicationImage = v.findViewById(R.id.application_image);
        applicationImage.setImageResource(PremiumHelper.getAppIcon());

        final TextView applicationName = v.findViewById(R.id.application_name);
        applicationName.setText(PremiumHelper.getAppName(getContext()));

        final TextView externalText = v.findViewById(R.id.external_application);
        externalText.setText(Translator.translate("* Zewnętrzna aplikacja"));

        watchPremiumLayout = v.findViewById(R.id.watch_premium_layout);
        if (ThemeUtil.isDarkTheme()) {
            watchPremiumLayout.setBackgroundResource(R.drawable.rounded_button_dark);
        }
        else {
            watchPremiumLayout.setBackgroundResource(R.drawable.new_rounded_button);
        }
        watchPremiumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPurchase();
            }
        });

        // pulse the buy button: grow after 3 s, shrink back, then once more after 6 s
        final Runnable shrinkAgain = new Runnable() {
            @Override
            public void run() {
                // Last step of the pulse: it sets no end action, so the chain stops here with the
                // button back at normal size.
                watchPremiumLayout.animate().setStartDelay(0).setDuration(400).scaleX(1f).scaleY(1f).start();
            }
        };
        // Each runnable refers to the step after it, so they are declared last step first: an
        // anonymous class can only capture a local that is already declared.
        final Runnable growAgain = new Runnable() {
            @Override
            public void run() {
                // The 6000 ms start delay is the pause between the end of the first pulse and the
                // start of the second.
                watchPremiumLayout.animate().setStartDelay(6000).setDuration(400).scaleX(1.1f).scaleY(1.1f).withEndAction(shrinkAgain).start();
            }
        };
        final Runnable shrinkBack = new Runnable() {
            @Override
            public void run() {
                watchPremiumLayout.animate().setStartDelay(0).setDuration(400).scaleX(1f).scaleY(1f).withEndAction(growAgain).start();
            }
        };
        // Starts the chain: with 400 ms per step, the button grows over 3.0–3.4 s, shrinks over
        // 3.4–3.8 s, waits, grows over 9.8–10.2 s and shrinks over 10.2–10.6 s after the view is
        // created.
        watchPremiumLayout.animate().setStartDelay(3000).setDuration(400).scaleX(1.1f).scaleY(1.1f).withEndAction(shrinkBack).start();


        final TextView premiumText = v.findViewById(R.id.watch_premium_text);
        premiumText.setText(Translator.translate("Aktualizuj do Premium"));

        final TextView premiumDescription = v.findViewById(R.id.watch_premium_description);

        final TextView getAccess = v.findViewById(R.id.get_access_label);
        getAccess.setText(Translator.translate("Kup teraz"));

        final RecyclerView optionList = v.findViewById(R.id.option_list);
        optionList.setLayoutManager(new LinearLayoutManager(getContext()));
        optionList.setItemAnimator(new DefaultItemAnimator());
        optionList.setAdapter(optionAdapter);
        return v;
    }

    @Override
    public void setData(DataResult dataObj) {
        super.setData(dataObj);
        // super.setData runs first, then the rows are rebuilt using the promotion state as it is
        // at this moment.
        buildOptions();
    }

    private void dismissPurchase() {
        PremiumHelper.openPurchase(getActivity());
        watchPremiumLayout.clearAnimation();
    }
}

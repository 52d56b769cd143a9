/*
 * Connects AboutOrganizationFragment to its inflated layout. The constructor, reached through
 * ButterKnife.bind in onCreateView, finds the backdrop, toolbar and card by id and assigns them to
 * the fragment's package-private fields. It also puts a debouncing click listener on seven views,
 * each forwarding to one handler method. Each listened view is kept in its own field so that
 * unbind can detach its listener. unbind clears the fragment's fields and every listener and may
 * run only once.
 */
package com.dradevo.sce.AboutOrganization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class AboutOrganizationFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind detects the repeat through this field.
     */
    private AboutOrganizationFragment target;
    /**
     * Each of these seven fields holds one clickable view, kept only so unbind can remove its
     * listener.
     */
    private View view2131755259;
    private View view2131755260;
    private View view2131755261;
    private View view2131755262;
    private View view2131755263;
    private View view2131755264;
    private View view2131755265;

    /**
     * A missing id or wrong view type makes the required lookups throw at bind time, with the
     * description string in the message, rather than failing later on a click.
     */
    @UiThread
    public AboutOrganizationFragment_ViewBinding(final AboutOrganizationFragment target, View source) {
        this.target = target;
        target.backdrop = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'backdrop'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
        // The card is both a bound field and a click target, so it is looked up once and then
        // cast.
        View view = Utils.findRequiredView(source, R.id.about_organization_card, "field 'aboutOrganizationCard' and method 'onAboutClicked'");
        target.aboutOrganizationCard = Utils.castView(view, R.id.about_organization_card, "field 'aboutOrganizationCard'", CardView.class);
        this.view2131755259 = view;
        // ButterKnife's debouncing listener drops a repeated click until the current one is
        // processed, so a quick double tap does not push the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAboutClicked();
            }
        });
        View showNewsListView = Utils.findRequiredView(source, R.id.show_news_list, "method 'showNewsList'");
        this.view2131755260 = showNewsListView;
        showNewsListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showNewsList();
            }
        });
        View administrationView = Utils.findRequiredView(source, R.id.administration_card, "method 'onAdministrationClicked'");
        this.view2131755261 = administrationView;
        administrationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdministrationClicked();
            }
        });
        View statisticsView = Utils.findRequiredView(source, R.id.council_statistics, "method 'onStatisticsClicked'");
        this.view2131755262 = statisticsView;
        statisticsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStatisticsClicked();
            }
        });
        View membershipBenefitsView = Utils.findRequiredView(source, R.id.membership_benefits, "method 'onMembershipBenefitsClicked'");
        // Fields are paired by name, not by setup order: this view goes to ...264 and the branches
        // view below to ...263. unbind clears each listener through the same field it was stored
        // in.
        this.view2131755264 = membershipBenefitsView;
        membershipBenefitsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMembershipBenefitsClicked();
            }
        });
        View socialAccountsView = Utils.findRequiredView(source, R.id.social_accounts, "method 'onSocialClicked'");
        this.view2131755265 = socialAccountsView;
        socialAccountsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSocialClicked();
            }
        });
        View councilBranchesView = Utils.findRequiredView(source, R.id.council_branches, "method 'onCouncilBranchesClicked'");
        this.view2131755263 = councilBranchesView;
        councilBranchesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCouncilBranchesClicked();
            }
        });
    }

    /**
     * Meant to be called once when the fragment's view is torn down.
     */
    @Override
    @CallSuper
    public void unbind() {
        AboutOrganizationFragment target = this.target;
        if (target == null) {
            // A second call lands here, because target was nulled by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so the once-only check holds even if a later step
        // throws.
        this.target = null;
        target.backdrop = null;
        target.toolbar = null;
        target.aboutOrganizationCard = null;
        // Removing each listener drops the reference from the view back to the fragment through
        // the anonymous listener.
        this.view2131755259.setOnClickListener(null);
        this.view2131755259 = null;
        this.view2131755260.setOnClickListener(null);
        this.view2131755260 = null;
        this.view2131755261.setOnClickListener(null);
        this.view2131755261 = null;
        this.view2131755262.setOnClickListener(null);
        this.view2131755262 = null;
        this.view2131755264.setOnClickListener(null);
        this.view2131755264 = null;
        this.view2131755265.setOnClickListener(null);
        this.view2131755265 = null;
        this.view2131755263.setOnClickListener(null);
        this.view2131755263 = null;
    }
}

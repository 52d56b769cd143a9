/*
 * Lets a member request renewal or promotion of their membership level. When the view is created
 * it fetches the membership levels and keeps only one input visible, chosen by the cached token's
 * identity type. For "iqama" the visa and birthday containers are hidden, for "nid" the iqama and
 * visa containers, and otherwise the birthday and iqama containers. Choosing a degree in the list
 * dialog sets levelId, and the Hijri date pickers fill exDate or birthDate. onSaveClicked
 * validates the same identity-specific field and sends a RenewAndPromotionBody through
 * RenewAndPromotionPresenter. Save then stays unclickable, with the loading indicator shown, until
 * a renewal callback restores it.
 */
package com.dradevo.sce.RenewAndPromotionMembership;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.CustomViews.AlertDialogList;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.RenewAndPromotionMembership.presenter.IRenewAndPromotionPresenter;
import com.dradevo.sce.RenewAndPromotionMembership.presenter.IRenewAndPromotionView;
import com.dradevo.sce.RenewAndPromotionMembership.presenter.RenewAndPromotionPresenter;
import com.dradevo.sce.UpgradeMembership.presenter.IMembershipLevelsPresenter;
import com.dradevo.sce.UpgradeMembership.presenter.IMembershipLevelsView;
import com.dradevo.sce.UpgradeMembership.presenter.MembershipLevelsPresenter;
import com.dradevo.sce.Utils.DialogListKind;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.models.RenewAndPromotion.RenewAndPromotionBody;
import com.dradevo.sce.models.membershipModel.MemberShipLevelsModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

public class RenewAndPromotionMembershipFragment extends BaseFragment implements IRenewAndPromotionView, IMembershipLevelsView, AlertDialogList.OnCLicked
{
	@BindView(R.id.save)
	ImageView save;
	@BindView(R.id.myToolbar)
	Toolbar toolbar;
	@BindView(R.id.date)
	TextView date;
	@BindView(R.id.loading)
	AVLoadingIndicatorView loading;
	@BindView(R.id.visa_number)
	EditText visaNumber;
	@BindView(R.id.iqama_container)
	View iqamaContainer;
	@BindView(R.id.visa_container)
	View visaContainer;
	@BindView(R.id.birthday_container)
	View birthdayContainer;
	@BindView(R.id.birthday)
	TextView birthday;
	@BindView(R.id.degree_level)
	TextView degreeLevel;
	@BindView(R.id.main_content)
	View mainContent;
	/**
	 * Created afresh on each valid online save; null until the first one.
	 */
	private IRenewAndPromotionPresenter iRenewAndPromotionPresenter;
	/**
	 * Built when the levels arrive or lazily on a degree click; null until then.
	 */
	private AlertDialogList alertDialogListDegrees;
	/**
	 * Hijri date as "day - month - year" with a 1-based month, sent for "iqama" identities; the
	 * date TextView shows a month name instead.
	 */
	private String exDate;
	/**
	 * Id of the chosen membership level; save refuses to proceed while it is null.
	 */
	private String levelId;
	/**
	 * Starts empty so onDegreeClicked can test it before the levels arrive; replaced by the
	 * server's list, which may be null.
	 */
	private ArrayList<MemberShipLevelsModel> memberShipLevelsModels = new ArrayList<>();
	private IMembershipLevelsPresenter iMembershipLevelsPresenter;
	/**
	 * Same format as exDate, sent for "nid" identities.
	 */
	private String birthDate;

	public static RenewAndPromotionMembershipFragment getInstance()
	{
		RenewAndPromotionMembershipFragment renewAndPromotionMembershipFragment = new RenewAndPromotionMembershipFragment();
		return renewAndPromotionMembershipFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState)
	{
		View view =
				inflater.inflate(R.layout.fragment_renew_and_promotion_membership, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		toolbar.setNavigationIcon(R.drawable.ic_back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				hideSoftKeyboard();
				getActivity().onBackPressed();
			}
		});
		// The level request is sent on every view creation; its result comes back through
		// onGetMembershipLevelsSuccess or onGetMembershipLevelsFailed.
		iMembershipLevelsPresenter = new MembershipLevelsPresenter(this);
		//============ request membership levels from server =============//
		iMembershipLevelsPresenter.onRequestMembershipLevels(MainActivity.getLanguage(),
				CacheUtils.getInstance(getContext()).getToken().getAccessToken());
		// onSaveClicked repeats this same three-way identity test to decide what to validate, so
		// both places must change together.
		if (CacheUtils.getInstance(getContext()).getToken().getIdentityType().equals("iqama"))
		{
			visaContainer.setVisibility(View.GONE);
			birthdayContainer.setVisibility(View.GONE);
		} else if (CacheUtils.getInstance(getContext()).getToken().getIdentityType().equals("nid"))
		{
			iqamaContainer.setVisibility(View.GONE);
			visaContainer.setVisibility(View.GONE);
		} else
		{
			birthdayContainer.setVisibility(View.GONE);
			iqamaContainer.setVisibility(View.GONE);
			visaNumber.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
					// Warns when the text reaches ten characters and again on each change while it
					// stays at ten or more; nothing is truncated here.
					if (s.length() >= 10)
					{
						showToast(getString(R.string.max_num_validate));
					}
				}

				@Override
				public void afterTextChanged(Editable s)
				{

				}
			});
		}
	}

	@Override
	public void onRequestRenewAndPromotionSuccess(String msg)
	{
		// Guards against the callback arriving after the fragment has left its activity, when
		// getActivity can be null and the views are unusable.
		if (isAdded())
		{
			save.setClickable(true);
			loading.setVisibility(View.GONE);
			showToast(msg);
			// Returns to the previous screen once the request succeeded.
			getActivity().onBackPressed();
		}
	}

	@Override
	public void onRequestRenewAndPromotionFailed(String error)
	{
		if (isAdded())
		{
			loading.setVisibility(View.GONE);
			save.setClickable(true);
			// The literal "400" is treated as the connectivity marker and replaced with a
			// localized check-internet message; RatingPresenter emits the same string for
			// unreachable networks and timeouts. Any other text is shown as is.
			if ("400".equals(error))
			{
				showToast(getString(R.string.check_internet));
			} else
			{
				showToast(error);
			}
		}
	}

	@Override
	public void onGetMembershipLevelsSuccess(List<MemberShipLevelsModel> memberShipLevelsModel)
	{
		// The cast requires the presenter to hand over an ArrayList; a null list is stored as null
		// and no dialog is built.
		memberShipLevelsModels = (ArrayList<MemberShipLevelsModel>) memberShipLevelsModel;
		if (memberShipLevelsModel != null)
		{
			alertDialogListDegrees = AlertDialogList.getInstance(memberShipLevelsModels,
					DialogListKind.DEGREES, this, "");

		}
	}

	@Override
	public void onGetMembershipLevelsFailed(String errorMsg)
	{

	}

	/**
	 * Selection callback from AlertDialogList; only DEGREES picks made while attached are handled,
	 * since they set the label and the levelId that save requires.
	 */
	@Override
	public void onclcik(Object item, DialogListKind kind)
	{
		if (kind == DialogListKind.DEGREES && isAdded())
		{
			degreeLevel.setText(((MemberShipLevelsModel) item).getName());
			levelId = ((MemberShipLevelsModel) item).getId();
		}
	}

	@OnClick(R.id.degree_level)
	void onDegreeClicked()
	{
		// Opens when online or when levels are already held here. Example: offline with the
		// initial empty list shows the toast, while offline after three levels arrived opens the
		// dialog.
		if (isNetworkAvailable() ||
				(memberShipLevelsModels != null && !memberShipLevelsModels.isEmpty()))
		{
			// Covers the case where no success callback built the dialog; it reuses the current
			// list, which may still be empty.
			if (alertDialogListDegrees == null && memberShipLevelsModels != null)
			{

				alertDialogListDegrees =
						AlertDialogList.getInstance(memberShipLevelsModels, DialogListKind.DEGREES,
								this,
								"");
			}
			// Checking isAdded stops a second show while the dialog is already on screen.
			if (alertDialogListDegrees != null && !alertDialogListDegrees.isAdded())
			{
				alertDialogListDegrees
						.show(getActivity().getFragmentManager(), "dialog_district");
			}
		} else
		{
			showToast(getString(R.string.check_internet));
		}
	}

	@OnClick(R.id.save)
	void onSaveClicked()
	{
		hideSoftKeyboard();
		RenewAndPromotionBody renewAndPromotionBody;
		if (CacheUtils.getInstance(getContext()).getToken().getIdentityType().equals("iqama"))
		{
			// The check reads the displayed text, but exDate is what gets sent; the date picker
			// sets both together.
			if (date.getText().toString().isEmpty() || levelId == null)
			{
				showToast(getString(R.string.mandatory_field_error));
				return;
			} else
			{
				// Each branch fills only its own identity field plus levelId and leaves the other
				// slots as empty strings.
				renewAndPromotionBody = new RenewAndPromotionBody(levelId, exDate, "", "");
			}
		} else if (CacheUtils.getInstance(getContext()).getToken().getIdentityType().equals("nid"))
		{
			if (birthday.getText().toString().isEmpty() || levelId == null)
			{
				showToast(getString(R.string.mandatory_field_error));
				return;
			} else
			{
				renewAndPromotionBody = new RenewAndPromotionBody(levelId, "", "", birthDate);
			}
		} else
		{
			if (visaNumber.getText().toString().isEmpty() || levelId == null)
			{
				showToast(getString(R.string.mandatory_field_error));
				return;
			} else
			{
				renewAndPromotionBody = new RenewAndPromotionBody(levelId, "", visaNumber.getText().toString(), "");
			}
		}
		// Connectivity is checked only after validation, so an incomplete form reports the
		// mandatory-field error even offline.
		if (isNetworkAvailable())
		{
			iRenewAndPromotionPresenter = new RenewAndPromotionPresenter(this, this);
			iRenewAndPromotionPresenter.requestRenewAndPromotion(MainActivity.getLanguage(),
					CacheUtils.getInstance(getContext()).getToken().getAccessToken(),
					renewAndPromotionBody);
			// Disabling save once the request is handed to the presenter blocks double submits;
			// both renewal callbacks restore it.
			save.setClickable(false);
			loading.setVisibility(View.VISIBLE);
		} else
		{
			showToast(getString(R.string.check_internet));
		}
	}

	@OnClick(R.id.date)
	void onDateClicked()
	{
		// The picker opens on today's Umm al-Qura date; Calendar.MONTH and the listener's
		// monthOfYear are both zero-based, hence the +1 in exDate.
		UmmalquraCalendar now = new UmmalquraCalendar();
		HijriDatePickerDialog dpd =
				HijriDatePickerDialog.newInstance(new HijriDatePickerDialog.OnDateSetListener()
				{
					@Override
					public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear,
					                      int dayOfMonth)
					{
						if (isAdded())
						{
							// Example: dayOfMonth 5, monthOfYear 8, year 1445 gives exDate "5 - 9
							// - 1445", while the label shows the name at index 8 of hijri_monthes.
							exDate = dayOfMonth + " - " + (monthOfYear + 1) + " - " + year;
							date.setText(dayOfMonth + " - " +
									getContext().getResources().getStringArray(R.array.hijri_monthes)[monthOfYear] +
									" - " + year);
						}
					}
				}, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
		dpd.show(getFragmentManager(), "HijriDatePickerDialog");
	}

	@OnClick(R.id.birthday)
	void onBirthDateClicked()
	{
		// Same picker flow as onDateClicked, but it writes birthDate and the birthday label.
		UmmalquraCalendar now = new UmmalquraCalendar();
		HijriDatePickerDialog dpd =
				HijriDatePickerDialog.newInstance(new HijriDatePickerDialog.OnDateSetListener()
				{
					@Override
					public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear,
					                      int dayOfMonth)
					{
						if (isAdded())
						{
							birthDate = dayOfMonth + " - " + (monthOfYear + 1) + " - " + year;
							birthday.setText(dayOfMonth + " - " +
									getContext().getResources().getStringArray(R.array.hijri_monthes)[monthOfYear] +
									" - " + year);
						}
					}
				}, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
		dpd.show(getFragmentManager(), "HijriDatePickerDialog");
	}
}

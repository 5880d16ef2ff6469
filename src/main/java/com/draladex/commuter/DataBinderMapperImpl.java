/*
 * Turns AndroidX data binding requests for this module's layouts into binding objects. A layout
 * resource id is first mapped to a small internal id through INTERNAL_LAYOUT_ID_LOOKUP, and that
 * internal id picks, in a switch, which binding class to construct around the inflated view.
 * Before anything is constructed, the root view's tag must equal the "layout/<name>_0" string for
 * that layout, so a view from another layout fails at once rather than being bound to the wrong
 * fields. getLayoutId goes the other way, turning such a tag back into a layout resource id
 * through InnerLayoutIdLookup, and convertBrIdToString names BR ids, of which only 0 is known
 * here. All lookup tables are filled in static initializers when the class loads.
 */
package com.draladex.commuter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ApplySmartCardBindingImpl;
import app.ui.binding.CircularListBindingImpl;
import app.ui.binding.SmartCardRechargeBinding;
import app.ui.binding.SmartCardFormBinding;
import app.ui.binding.RegistrationStepsBinding;
import app.ui.binding.ChangePasswordBinding;
import app.ui.binding.ContactUsFieldsBinding;
import app.ui.binding.ContactUsBinding;
import app.ui.binding.ConnectedTripsBinding;
import app.ui.binding.GrievanceBindingImpl;
import app.ui.binding.LanguageSelectionBindingImpl;
import app.ui.binding.LinkCardBindingImpl;
import app.ui.binding.GrievanceListBinding;
import app.ui.binding.GrievanceFormBindingImpl;
import app.ui.binding.RegisterFormBindingImpl;
import app.ui.binding.CardRechargeBindingImpl;
import app.ui.binding.RouteListActivityBinding;
import app.ui.binding.SmartCardSearchBinding;
import app.ui.binding.RoutesListBinding;
import app.ui.binding.PhotoBinding;
import app.ui.binding.SmartCardRechargeBinding2;
import app.ui.binding.CardOptionsBinding;
import app.ui.binding.StationSuggestionBindingImpl;
import app.ui.binding.FilterStopsListBindingImpl;
import app.ui.binding.WebViewBindingImpl;
import app.ui.binding.TransactionHistoryBinding;
import app.ui.binding.BusFareDocumentBindingImpl;
import app.ui.binding.TypeFilterBindingImpl;
import app.ui.binding.ConfirmDialogBinding;
import app.ui.binding.ApplicationSuccessBinding;
import app.ui.binding.SuccessDialogBinding;
import app.ui.binding.RemarksBinding;
import app.ui.binding.ReplaceCardDialogBinding;
import app.ui.binding.BalanceSummaryBinding;
import app.ui.binding.CardIssuanceBinding;
import app.ui.binding.RegistrationFormBindingImpl;
import app.ui.binding.IdProofBindingImpl;
import app.ui.binding.PincodeAddressBinding;
import app.ui.binding.CardDetailsBinding2;
import app.ui.binding.ImageTitleBindingImpl;
import app.ui.binding.SmartCardToolbarBindingImpl;
import app.ui.binding.AmountTextBinding;
import app.ui.binding.RouteRowBinding;
import app.ui.binding.AppliedCardItemBinding;
import app.ui.binding.ReplaceReasonBinding;
import app.ui.binding.CountryStateCityItemBinding;
import app.ui.binding.CspCenterBinding;
import app.ui.binding.ScheduleHaltItemBindingImpl;
import app.ui.binding.SimpleLabelBindingImpl;
import app.ui.binding.TextLabelBindingImpl;
import app.ui.binding.ImageTextBinding2;
import app.ui.binding.RaiseTicketDetailsBinding;
import app.ui.binding.TicketDetailBindingImpl;
import app.ui.binding.TitleTextBindingImpl;
import app.ui.binding.ProfileCardBinding;
import app.ui.binding.CardNumberLabelBinding;
import app.ui.binding.RouteFilterItemBinding;
import app.ui.binding.SearchRouteItemBinding;
import app.ui.binding.ExpandableItemBinding;
import app.ui.binding.TransactionDetailsBinding;
import app.ui.binding.TransactionReceiptBindingImpl;
import app.ui.binding.TopUpAmountBindingImpl;
import app.ui.binding.TypeDataBindingImpl;
import app.ui.binding.ToolbarBackBinding;

import com.draladex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout handled here must appear in four places that agree with each other: a LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a
 * put into InnerLayoutIdLookup with the same tag string that the case compares against. If the
 * lookup put is left out, getDataBinder returns null for that layout. If the case is left out, the
 * switch falls through and also returns null. If the tag entry is left out, getLayoutId returns 0
 * for that tag. When adding a layout, change all four places together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 64 with no gaps. 0 is never used because SparseIntArray.get returns
   * 0 for an absent key, and getDataBinder reads that 0 as "not a layout of this module". A
   * constant set to 0 or below would make its layout unreachable. The values must also stay
   * distinct, since two equal constants used as case labels in one switch would not compile.
   */
  private static final int LAYOUT_ACTIVITYAPPLIEDSMARTCARDLIST = 1;

  private static final int LAYOUT_ACTIVITYBUSFARE = 2;

  private static final int LAYOUT_ACTIVITYCARDBLOCK = 3;

  private static final int LAYOUT_ACTIVITYCARDBLOCKOTP = 4;

  private static final int LAYOUT_ACTIVITYCARDREGISTRATION = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYCONTACTWITHUS = 7;

  private static final int LAYOUT_ACTIVITYCOVIDGUIDELINE = 8;

  private static final int LAYOUT_ACTIVITYENDTOENDCONNECTIVITY = 9;

  private static final int LAYOUT_ACTIVITYGRIEVANCE = 10;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 11;

  private static final int LAYOUT_ACTIVITYLINKEDSMARTCARD = 12;

  private static final int LAYOUT_ACTIVITYMYGRIEVANCE = 13;

  private static final int LAYOUT_ACTIVITYRAISETICKET = 14;

  private static final int LAYOUT_ACTIVITYREGISTER = 15;

  private static final int LAYOUT_ACTIVITYREPLACECARDDETAILS = 16;

  private static final int LAYOUT_ACTIVITYROUTELISTRMTS = 17;

  private static final int LAYOUT_ACTIVITYSEARCHREPLACECARD = 18;

  private static final int LAYOUT_ACTIVITYSEARCHEDROUTELIST = 19;

  private static final int LAYOUT_ACTIVITYSHOWIMAGE = 20;

  private static final int LAYOUT_ACTIVITYSMARTCARDRECHARGE = 21;

  private static final int LAYOUT_ACTIVITYSMARTCARDRECHARGEMODULE = 22;

  private static final int LAYOUT_ACTIVITYSTOPSEARCHABLE = 23;

  private static final int LAYOUT_ACTIVITYTRACKBYROUTE = 24;

  private static final int LAYOUT_ACTIVITYTRANSACTIONWEB = 25;

  private static final int LAYOUT_ACTIVITYVIEWALLTRANSACTIONHISTORY = 26;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 27;

  private static final int LAYOUT_CATEGORYBOTTOMSHEET = 28;

  private static final int LAYOUT_DIALOGBLOCKCARDCONFIRMATION = 29;

  private static final int LAYOUT_DIALOGNEWCARDAPPLYSUCCEED = 30;

  private static final int LAYOUT_DIALOGRECHARGESUCCESSFUL = 31;

  private static final int LAYOUT_DIALOGREOPENGRIEVANCE = 32;

  private static final int LAYOUT_DIALOGREPLACECARDSUCCESS = 33;

  private static final int LAYOUT_DIALOGSUCCESS = 34;

  private static final int LAYOUT_FRAGMENTCARDREGISTRATIONSTEPFOUR = 35;

  private static final int LAYOUT_FRAGMENTCARDREGISTRATIONSTEPONE = 36;

  private static final int LAYOUT_FRAGMENTCARDREGISTRATIONSTEPTHREE = 37;

  private static final int LAYOUT_FRAGMENTCARDREGISTRATIONSTEPTWO = 38;

  private static final int LAYOUT_INCLUDECARDDETAILS = 39;

  private static final int LAYOUT_INCLUDECONTACTUSTOOLBAR = 40;

  private static final int LAYOUT_INCLUDESMARTCARDTOOLBAR = 41;

  /**
   * merge_available_balance is the only layout that also has a case in the View[] overload of
   * getDataBinder, because a merge root can inflate into several top-level views that must be
   * bound as one group.
   */
  private static final int LAYOUT_MERGEAVAILABLEBALANCE = 42;

  /**
   * The constant keeps the trailing underscore of the layout rmts_route_list_row_. Its tag
   * therefore ends in a double underscore, "layout/rmts_route_list_row__0", because "_0" is
   * appended after the name's own underscore.
   */
  private static final int LAYOUT_RMTSROUTELISTROW_ = 43;

  private static final int LAYOUT_ROWAPPLIEDCARDITEM = 44;

  private static final int LAYOUT_ROWCARDBLOCKREPLACEREASONITEM = 45;

  private static final int LAYOUT_ROWCOUNTRYSTATECITYLIST = 46;

  private static final int LAYOUT_ROWCSPCENTER = 47;

  private static final int LAYOUT_ROWENDTOENDCONNECTIVITY = 48;

  private static final int LAYOUT_ROWFAQSCHILD = 49;

  private static final int LAYOUT_ROWFAQSPARENT = 50;

  private static final int LAYOUT_ROWFARECIRCULAR = 51;

  private static final int LAYOUT_ROWGRIEVANCECHILD = 52;

  private static final int LAYOUT_ROWGRIEVANCEPARENT = 53;

  private static final int LAYOUT_ROWIDPROOFITEM = 54;

  private static final int LAYOUT_ROWIMAGEREGISTRATION = 55;

  private static final int LAYOUT_ROWLINKEDSMARTCARD = 56;

  private static final int LAYOUT_ROWROUTEDATA = 57;

  private static final int LAYOUT_ROWSEARCHEDROUTE = 58;

  private static final int LAYOUT_ROWSMARTCARDTRANSACTIONPARENT = 59;

  private static final int LAYOUT_ROWSMARTCARDTRANSACTIONTICKETEXPANDEDVIEW = 60;

  private static final int LAYOUT_ROWSMARTCARDTRANSACTIONTOPUPEXPANDEDVIEW = 61;

  private static final int LAYOUT_ROWTOPUPINFO = 62;

  private static final int LAYOUT_ROWTYPELIST = 63;

  /**
   * 64 is the highest internal id and equals the count of layouts. It is also the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys below, so adding a layout
   * means raising the id count here while keeping the sequence unbroken.
   */
  private static final int LAYOUT_TOOLBARHEADER = 64;

  // Maps layout resource ids to the internal ids above.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // Keys are R.layout values from the app's resource class, and values are the internal ids
    // above, one put per constant, so each id from 1 to 64 can be reached. For example,
    // R.layout.activity_bus_fare is stored with value 2, and in getDataBinder the value 2 selects
    // the case that builds CircularListBindingImpl. A layout id that never appears here reads back
    // as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_applied_smart_card_list, LAYOUT_ACTIVITYAPPLIEDSMARTCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_fare, LAYOUT_ACTIVITYBUSFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_block, LAYOUT_ACTIVITYCARDBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_block_otp, LAYOUT_ACTIVITYCARDBLOCKOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_registration, LAYOUT_ACTIVITYCARDREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contactwithus, LAYOUT_ACTIVITYCONTACTWITHUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_covidguideline, LAYOUT_ACTIVITYCOVIDGUIDELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_end_to_end_connectivity, LAYOUT_ACTIVITYENDTOENDCONNECTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grievance, LAYOUT_ACTIVITYGRIEVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_linked_smart_card, LAYOUT_ACTIVITYLINKEDSMARTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_grievance, LAYOUT_ACTIVITYMYGRIEVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_raise_ticket, LAYOUT_ACTIVITYRAISETICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replace_card_details, LAYOUT_ACTIVITYREPLACECARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_route_list_rmts, LAYOUT_ACTIVITYROUTELISTRMTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_replace_card, LAYOUT_ACTIVITYSEARCHREPLACECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searched_route_list, LAYOUT_ACTIVITYSEARCHEDROUTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_image, LAYOUT_ACTIVITYSHOWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_card_recharge, LAYOUT_ACTIVITYSMARTCARDRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_card_recharge_module, LAYOUT_ACTIVITYSMARTCARDRECHARGEMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stop_searchable, LAYOUT_ACTIVITYSTOPSEARCHABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track_by_route, LAYOUT_ACTIVITYTRACKBYROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_web, LAYOUT_ACTIVITYTRANSACTIONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_all_transaction_history, LAYOUT_ACTIVITYVIEWALLTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_bottomsheet, LAYOUT_CATEGORYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_block_card_confirmation, LAYOUT_DIALOGBLOCKCARDCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_card_apply_succeed, LAYOUT_DIALOGNEWCARDAPPLYSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_successful, LAYOUT_DIALOGRECHARGESUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reopen_grievance, LAYOUT_DIALOGREOPENGRIEVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_replace_card_success, LAYOUT_DIALOGREPLACECARDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_success, LAYOUT_DIALOGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_registration_step_four, LAYOUT_FRAGMENTCARDREGISTRATIONSTEPFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_registration_step_one, LAYOUT_FRAGMENTCARDREGISTRATIONSTEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_registration_step_three, LAYOUT_FRAGMENTCARDREGISTRATIONSTEPTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_registration_step_two, LAYOUT_FRAGMENTCARDREGISTRATIONSTEPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_card_details, LAYOUT_INCLUDECARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_contactus_toolbar, LAYOUT_INCLUDECONTACTUSTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_smart_card_toolbar, LAYOUT_INCLUDESMARTCARDTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_available_balance, LAYOUT_MERGEAVAILABLEBALANCE);
    // The resource name itself ends in an underscore, so the layout id and the constant both carry
    // it. Keep it unchanged, or the key will not match the R.layout field.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rmts_route_list_row_, LAYOUT_RMTSROUTELISTROW_);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_applied_card_item, LAYOUT_ROWAPPLIEDCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_card_block_replace_reason_item, LAYOUT_ROWCARDBLOCKREPLACEREASONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_country_state_city_list, LAYOUT_ROWCOUNTRYSTATECITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_csp_center, LAYOUT_ROWCSPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_end_to_end_connectivity, LAYOUT_ROWENDTOENDCONNECTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_faqs_child, LAYOUT_ROWFAQSCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_faqs_parent, LAYOUT_ROWFAQSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_fare_circular, LAYOUT_ROWFARECIRCULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_grievance_child, LAYOUT_ROWGRIEVANCECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_grievance_parent, LAYOUT_ROWGRIEVANCEPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_id_proof_item, LAYOUT_ROWIDPROOFITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_image_registration, LAYOUT_ROWIMAGEREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_linked_smart_card, LAYOUT_ROWLINKEDSMARTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_route_data, LAYOUT_ROWROUTEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_searched_route, LAYOUT_ROWSEARCHEDROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_smart_card_transaction_parent, LAYOUT_ROWSMARTCARDTRANSACTIONPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_smart_card_transaction_ticket_expanded_view, LAYOUT_ROWSMARTCARDTRANSACTIONTICKETEXPANDEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_smart_card_transaction_top_up_expanded_view, LAYOUT_ROWSMARTCARDTRANSACTIONTOPUPEXPANDEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_top_up_info, LAYOUT_ROWTOPUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_type_list, LAYOUT_ROWTYPELIST);
    // This is the final entry, bringing the table to 64 puts, which matches the capacity passed to
    // the SparseIntArray constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_header_, LAYOUT_TOOLBARHEADER);
  }

  /**
   * Returns the mappers of libraries this module builds on, so that the data binding runtime can
   * look up their layouts as well as the ones listed here. The list holds just the base adapters
   * mapper. A new list with a new mapper instance is built on every call, so callers can hold the
   * result without sharing it with later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout inflated into a single root view. The steps are: map layoutId
   * to an internal id, require a non-null tag on the view, then in the matching case compare the
   * tag with that layout's "layout/<name>_0" string and construct the binding class on a match.
   * Worked through: given R.layout.row_csp_center and a view tagged "layout/row_csp_center_0", the
   * lookup yields 47, case LAYOUT_ROWCSPCENTER matches the tag, and a CspCenterBinding is
   * returned. The same layoutId with any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For a layoutId this module never registered, SparseIntArray.get yields 0. The check below
    // then skips both the tag test and the switch, and the method ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results are internal ids. This guard is why the constants start at 1 instead
    // of 0.
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch, so the null check below applies to every known
      // layout alike.
      final Object tag = view.getTag();
      // A null tag on a known layout is always an error here, and the RuntimeException is thrown
      // before any layout-specific check. A view tagged null for an unknown layout never reaches
      // this point and gets null back instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every internal id from 1 to 64 has its own case, and each case
      // either returns a binding or throws, so a positive lookup never falls through to return
      // null. Binding class names do not follow layout names (activity_bus_fare builds
      // CircularListBindingImpl, activity_card_block builds SmartCardRechargeBinding), so this
      // switch is the place to look up which class serves which layout.
      switch(localizedLayoutId) {
        // Each case follows the same pattern. The literal calls equals with the tag as its
        // argument, so a tag that is not a String, or a String for another layout, compares false
        // and leads to the throw below.
        case  LAYOUT_ACTIVITYAPPLIEDSMARTCARDLIST: {
          if ("layout/activity_applied_smart_card_list_0".equals(tag)) {
            return new ApplySmartCardBindingImpl(bindingComponent, view);
          }
          // The exception text includes the received tag, which shows which layout the view really
          // came from when a binding is requested with the wrong layout id.
          throw new IllegalArgumentException("The tag for activity_applied_smart_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSFARE: {
          if ("layout/activity_bus_fare_0".equals(tag)) {
            return new CircularListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_fare is invalid. Received: " + tag);
        }
        // activity_card_block is served by SmartCardRechargeBinding, while
        // activity_smart_card_recharge further down is served by the separate
        // SmartCardRechargeBinding2. Match by the tag string, not by the class name, when tracing
        // which class a screen uses.
        case  LAYOUT_ACTIVITYCARDBLOCK: {
          if ("layout/activity_card_block_0".equals(tag)) {
            return new SmartCardRechargeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDBLOCKOTP: {
          if ("layout/activity_card_block_otp_0".equals(tag)) {
            return new SmartCardFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_block_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDREGISTRATION: {
          if ("layout/activity_card_registration_0".equals(tag)) {
            return new RegistrationStepsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ChangePasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTWITHUS: {
          if ("layout/activity_contactwithus_0".equals(tag)) {
            return new ContactUsFieldsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_contactwithus is invalid. Received: " + tag);
        }
        // activity_covidguideline builds ContactUsBinding, while activity_contactwithus just above
        // builds ContactUsFieldsBinding. The two classes differ, so the correct one depends only
        // on the tag.
        case  LAYOUT_ACTIVITYCOVIDGUIDELINE: {
          if ("layout/activity_covidguideline_0".equals(tag)) {
            return new ContactUsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_covidguideline is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENDTOENDCONNECTIVITY: {
          if ("layout/activity_end_to_end_connectivity_0".equals(tag)) {
            return new ConnectedTripsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_end_to_end_connectivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRIEVANCE: {
          if ("layout/activity_grievance_0".equals(tag)) {
            return new GrievanceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_grievance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new LanguageSelectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINKEDSMARTCARD: {
          if ("layout/activity_linked_smart_card_0".equals(tag)) {
            return new LinkCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_linked_smart_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGRIEVANCE: {
          if ("layout/activity_my_grievance_0".equals(tag)) {
            return new GrievanceListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_grievance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAISETICKET: {
          if ("layout/activity_raise_ticket_0".equals(tag)) {
            return new GrievanceFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_raise_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new RegisterFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPLACECARDDETAILS: {
          if ("layout/activity_replace_card_details_0".equals(tag)) {
            return new CardRechargeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_replace_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTELISTRMTS: {
          if ("layout/activity_route_list_rmts_0".equals(tag)) {
            return new RouteListActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_route_list_rmts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHREPLACECARD: {
          if ("layout/activity_search_replace_card_0".equals(tag)) {
            return new SmartCardSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_replace_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHEDROUTELIST: {
          if ("layout/activity_searched_route_list_0".equals(tag)) {
            return new RoutesListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_searched_route_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWIMAGE: {
          if ("layout/activity_show_image_0".equals(tag)) {
            return new PhotoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTCARDRECHARGE: {
          if ("layout/activity_smart_card_recharge_0".equals(tag)) {
            return new SmartCardRechargeBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_card_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTCARDRECHARGEMODULE: {
          if ("layout/activity_smart_card_recharge_module_0".equals(tag)) {
            return new CardOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_card_recharge_module is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOPSEARCHABLE: {
          if ("layout/activity_stop_searchable_0".equals(tag)) {
            return new StationSuggestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_stop_searchable is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACKBYROUTE: {
          if ("layout/activity_track_by_route_0".equals(tag)) {
            return new FilterStopsListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_track_by_route is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONWEB: {
          if ("layout/activity_transaction_web_0".equals(tag)) {
            return new WebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWALLTRANSACTIONHISTORY: {
          if ("layout/activity_view_all_transaction_history_0".equals(tag)) {
            return new TransactionHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_all_transaction_history is invalid. Received: " + tag);
        }
        // activity_web_view builds BusFareDocumentBindingImpl, while activity_transaction_web
        // above builds WebViewBindingImpl. As elsewhere, the tag string decides which one is made.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new BusFareDocumentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYBOTTOMSHEET: {
          if ("layout/category_bottomsheet_0".equals(tag)) {
            return new TypeFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLOCKCARDCONFIRMATION: {
          if ("layout/dialog_block_card_confirmation_0".equals(tag)) {
            return new ConfirmDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_block_card_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWCARDAPPLYSUCCEED: {
          if ("layout/dialog_new_card_apply_succeed_0".equals(tag)) {
            return new ApplicationSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_card_apply_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECHARGESUCCESSFUL: {
          if ("layout/dialog_recharge_successful_0".equals(tag)) {
            return new SuccessDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREOPENGRIEVANCE: {
          if ("layout/dialog_reopen_grievance_0".equals(tag)) {
            return new RemarksBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reopen_grievance is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPLACECARDSUCCESS: {
          if ("layout/dialog_replace_card_success_0".equals(tag)) {
            return new ReplaceCardDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_replace_card_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUCCESS: {
          if ("layout/dialog_success_0".equals(tag)) {
            return new BalanceSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_success is invalid. Received: " + tag);
        }
        // The four registration step fragments are listed in alphabetical order (four, one, three,
        // two) rather than step order. Their internal ids 35 to 38 follow that same order, so ids
        // carry no meaning about step sequence.
        case  LAYOUT_FRAGMENTCARDREGISTRATIONSTEPFOUR: {
          if ("layout/fragment_card_registration_step_four_0".equals(tag)) {
            return new CardIssuanceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_registration_step_four is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDREGISTRATIONSTEPONE: {
          if ("layout/fragment_card_registration_step_one_0".equals(tag)) {
            return new RegistrationFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_registration_step_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDREGISTRATIONSTEPTHREE: {
          if ("layout/fragment_card_registration_step_three_0".equals(tag)) {
            return new IdProofBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_registration_step_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDREGISTRATIONSTEPTWO: {
          if ("layout/fragment_card_registration_step_two_0".equals(tag)) {
            return new PincodeAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_registration_step_two is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECARDDETAILS: {
          if ("layout/include_card_details_0".equals(tag)) {
            return new CardDetailsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECONTACTUSTOOLBAR: {
          if ("layout/include_contactus_toolbar_0".equals(tag)) {
            return new ImageTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_contactus_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESMARTCARDTOOLBAR: {
          if ("layout/include_smart_card_toolbar_0".equals(tag)) {
            return new SmartCardToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_smart_card_toolbar is invalid. Received: " + tag);
        }
        // The merge layout's binding constructor takes an array of root views, so the single view
        // is wrapped in a one-element array. When a merge layout inflates into several top-level
        // views, callers reach the View[] overload below instead, which passes the whole array.
        case  LAYOUT_MERGEAVAILABLEBALANCE: {
          if ("layout/merge_available_balance_0".equals(tag)) {
            return new AmountTextBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for merge_available_balance is invalid. Received: " + tag);
        }
        // The tag carries a double underscore because "_0" follows the trailing underscore already
        // in the layout name rmts_route_list_row_. The same applies to toolbar_header_ at the end
        // of the switch.
        case  LAYOUT_RMTSROUTELISTROW_: {
          if ("layout/rmts_route_list_row__0".equals(tag)) {
            return new RouteRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rmts_route_list_row_ is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWAPPLIEDCARDITEM: {
          if ("layout/row_applied_card_item_0".equals(tag)) {
            return new AppliedCardItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_applied_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCARDBLOCKREPLACEREASONITEM: {
          if ("layout/row_card_block_replace_reason_item_0".equals(tag)) {
            return new ReplaceReasonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_card_block_replace_reason_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCOUNTRYSTATECITYLIST: {
          if ("layout/row_country_state_city_list_0".equals(tag)) {
            return new CountryStateCityItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_country_state_city_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCSPCENTER: {
          if ("layout/row_csp_center_0".equals(tag)) {
            return new CspCenterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_csp_center is invalid. Received: " + tag);
        }
        // row_end_to_end_connectivity builds ScheduleHaltItemBindingImpl, while
        // activity_end_to_end_connectivity above builds ConnectedTripsBinding. One is a row layout
        // and the other a screen layout, and each has its own class.
        case  LAYOUT_ROWENDTOENDCONNECTIVITY: {
          if ("layout/row_end_to_end_connectivity_0".equals(tag)) {
            return new ScheduleHaltItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_end_to_end_connectivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFAQSCHILD: {
          if ("layout/row_faqs_child_0".equals(tag)) {
            return new SimpleLabelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_faqs_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFAQSPARENT: {
          if ("layout/row_faqs_parent_0".equals(tag)) {
            return new TextLabelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_faqs_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFARECIRCULAR: {
          if ("layout/row_fare_circular_0".equals(tag)) {
            return new ImageTextBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_fare_circular is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWGRIEVANCECHILD: {
          if ("layout/row_grievance_child_0".equals(tag)) {
            return new RaiseTicketDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_grievance_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWGRIEVANCEPARENT: {
          if ("layout/row_grievance_parent_0".equals(tag)) {
            return new TicketDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_grievance_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWIDPROOFITEM: {
          if ("layout/row_id_proof_item_0".equals(tag)) {
            return new TitleTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_id_proof_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWIMAGEREGISTRATION: {
          if ("layout/row_image_registration_0".equals(tag)) {
            return new ProfileCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_image_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLINKEDSMARTCARD: {
          if ("layout/row_linked_smart_card_0".equals(tag)) {
            return new CardNumberLabelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_linked_smart_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWROUTEDATA: {
          if ("layout/row_route_data_0".equals(tag)) {
            return new RouteFilterItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_route_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSEARCHEDROUTE: {
          if ("layout/row_searched_route_0".equals(tag)) {
            return new SearchRouteItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_searched_route is invalid. Received: " + tag);
        }
        // The transaction rows come in three layouts: a parent row built as ExpandableItemBinding,
        // and two expanded views, for tickets and for top-ups, each with its own binding class in
        // the next two cases.
        case  LAYOUT_ROWSMARTCARDTRANSACTIONPARENT: {
          if ("layout/row_smart_card_transaction_parent_0".equals(tag)) {
            return new ExpandableItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_smart_card_transaction_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSMARTCARDTRANSACTIONTICKETEXPANDEDVIEW: {
          if ("layout/row_smart_card_transaction_ticket_expanded_view_0".equals(tag)) {
            return new TransactionDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_smart_card_transaction_ticket_expanded_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSMARTCARDTRANSACTIONTOPUPEXPANDEDVIEW: {
          if ("layout/row_smart_card_transaction_top_up_expanded_view_0".equals(tag)) {
            return new TransactionReceiptBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_smart_card_transaction_top_up_expanded_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTOPUPINFO: {
          if ("layout/row_top_up_info_0".equals(tag)) {
            return new TopUpAmountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_top_up_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTYPELIST: {
          if ("layout/row_type_list_0".equals(tag)) {
            return new TypeDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_type_list is invalid. Received: " + tag);
        }
        // This is the last case, internal id 64. Like rmts_route_list_row_, its layout name ends
        // in an underscore, so the expected tag is "layout/toolbar_header__0".
        case  LAYOUT_TOOLBARHEADER: {
          if ("layout/toolbar_header__0".equals(tag)) {
            return new ToolbarBackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_header_ is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. null tells the
    // caller that this mapper does not handle the layout, leaving it to any other mapper the
    // runtime consults, such as the one from collectDependencies.
    return null;
  }

  /**
   * Builds a binding for a layout whose inflation produced several root views, as with a merge
   * root. Only merge_available_balance is handled this way. The tag is taken from the first view,
   * and the whole array is passed to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup. That makes views[0] below safe to read
    // and means an empty inflation result produces no binding.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as in the single-view overload. Unknown layout ids give 0 and
    // end at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. Tags on views[1] and later are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout with an untagged first view throws, even
        // when its case below would not handle that layout.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has a single case. Any other known layout, for example activity_bus_fare with
      // internal id 2, passes the tag check, falls through, and returns null at the end instead of
      // throwing, even when its tag matches.
      switch(localizedLayoutId) {
        case  LAYOUT_MERGEAVAILABLEBALANCE: {
          if ("layout/merge_available_balance_0".equals(tag)) {
            // The whole views array, not just views[0], reaches the binding, so every top-level
            // view of the merge is bound.
            return new AmountTextBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for merge_available_balance is invalid. Received: " + tag);
        }
      }
    }
    // This is reached for unknown layouts and for every known layout except
    // merge_available_balance.
    return null;
  }

  /**
   * Maps a view tag such as "layout/row_csp_center_0" to its layout resource id,
   * R.layout.row_csp_center in that case. Feeding that id to getDataBinder then reaches internal
   * id 47. The result is 0 whenever no id is found, and 0 is never an Android resource id, so
   * callers can test it directly.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 straight away, without touching the map.
    if (tag == null) {
      return 0;
    }
    // Only the 64 exact strings stored in InnerLayoutIdLookup match. The lookup is a plain
    // HashMap.get, so case and the "_0" suffix must match exactly.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked for null before unboxing. An unknown tag therefore returns 0 instead
    // of raising a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a BR id by looking it up in InnerBrLookup. Only 0 is stored, mapping to "_all".
   * SparseArray.get returns null for any other key, so every other id yields null rather than a
   * name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  // Maps BR ids to names; id 0 is the "_all" id every mapper knows.
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only entry. No other BR ids are registered in this mapper.
      sKeys.put(0, "_all");
    }
  }

  // Maps view tags to layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * The keys are exactly the tag literals that getDataBinder compares against, each formed as
     * "layout/" plus the layout name plus "_0". Each maps to the same R.layout id used as a key in
     * INTERNAL_LAYOUT_ID_LOOKUP, so a tag converted by getLayoutId can be passed straight back
     * into getDataBinder. There are 64 entries, one per layout, matching the capacity given here.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);

    static {
      // Example round trip: this tag yields R.layout.activity_applied_smart_card_list.
      // getDataBinder maps that id to internal id 1 and, given a view carrying this same tag,
      // builds ApplySmartCardBindingImpl.
      sKeys.put("layout/activity_applied_smart_card_list_0", R.layout.activity_applied_smart_card_list);
      sKeys.put("layout/activity_bus_fare_0", R.layout.activity_bus_fare);
      sKeys.put("layout/activity_card_block_0", R.layout.activity_card_block);
      sKeys.put("layout/activity_card_block_otp_0", R.layout.activity_card_block_otp);
      sKeys.put("layout/activity_card_registration_0", R.layout.activity_card_registration);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_contactwithus_0", R.layout.activity_contactwithus);
      sKeys.put("layout/activity_covidguideline_0", R.layout.activity_covidguideline);
      sKeys.put("layout/activity_end_to_end_connectivity_0", R.layout.activity_end_to_end_connectivity);
      sKeys.put("layout/activity_grievance_0", R.layout.activity_grievance);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_linked_smart_card_0", R.layout.activity_linked_smart_card);
      sKeys.put("layout/activity_my_grievance_0", R.layout.activity_my_grievance);
      sKeys.put("layout/activity_raise_ticket_0", R.layout.activity_raise_ticket);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_replace_card_details_0", R.layout.activity_replace_card_details);
      sKeys.put("layout/activity_route_list_rmts_0", R.layout.activity_route_list_rmts);
      sKeys.put("layout/activity_search_replace_card_0", R.layout.activity_search_replace_card);
      sKeys.put("layout/activity_searched_route_list_0", R.layout.activity_searched_route_list);
      sKeys.put("layout/activity_show_image_0", R.layout.activity_show_image);
      sKeys.put("layout/activity_smart_card_recharge_0", R.layout.activity_smart_card_recharge);
      sKeys.put("layout/activity_smart_card_recharge_module_0", R.layout.activity_smart_card_recharge_module);
      sKeys.put("layout/activity_stop_searchable_0", R.layout.activity_stop_searchable);
      sKeys.put("layout/activity_track_by_route_0", R.layout.activity_track_by_route);
      sKeys.put("layout/activity_transaction_web_0", R.layout.activity_transaction_web);
      sKeys.put("layout/activity_view_all_transaction_history_0", R.layout.activity_view_all_transaction_history);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/category_bottomsheet_0", R.layout.category_bottomsheet);
      sKeys.put("layout/dialog_block_card_confirmation_0", R.layout.dialog_block_card_confirmation);
      sKeys.put("layout/dialog_new_card_apply_succeed_0", R.layout.dialog_new_card_apply_succeed);
      sKeys.put("layout/dialog_recharge_successful_0", R.layout.dialog_recharge_successful);
      sKeys.put("layout/dialog_reopen_grievance_0", R.layout.dialog_reopen_grievance);
      sKeys.put("layout/dialog_replace_card_success_0", R.layout.dialog_replace_card_success);
      sKeys.put("layout/dialog_success_0", R.layout.dialog_success);
      sKeys.put("layout/fragment_card_registration_step_four_0", R.layout.fragment_card_registration_step_four);
      sKeys.put("layout/fragment_card_registration_step_one_0", R.layout.fragment_card_registration_step_one);
      sKeys.put("layout/fragment_card_registration_step_three_0", R.layout.fragment_card_registration_step_three);
      sKeys.put("layout/fragment_card_registration_step_two_0", R.layout.fragment_card_registration_step_two);
      sKeys.put("layout/include_card_details_0", R.layout.include_card_details);
      sKeys.put("layout/include_contactus_toolbar_0", R.layout.include_contactus_toolbar);
      sKeys.put("layout/include_smart_card_toolbar_0", R.layout.include_smart_card_toolbar);
      // The merge layout's tag is listed here like any other. It is the only tag whose layout is
      // also accepted by the View[] overload of getDataBinder.
      sKeys.put("layout/merge_available_balance_0", R.layout.merge_available_balance);
      // The double underscore comes from the layout name's own trailing underscore followed by
      // "_0". It must match the literal in the LAYOUT_RMTSROUTELISTROW_ case exactly, or
      // getLayoutId and getDataBinder would disagree about this layout.
      sKeys.put("layout/rmts_route_list_row__0", R.layout.rmts_route_list_row_);
      sKeys.put("layout/row_applied_card_item_0", R.layout.row_applied_card_item);
      sKeys.put("layout/row_card_block_replace_reason_item_0", R.layout.row_card_block_replace_reason_item);
      sKeys.put("layout/row_country_state_city_list_0", R.layout.row_country_state_city_list);
      sKeys.put("layout/row_csp_center_0", R.layout.row_csp_center);
      sKeys.put("layout/row_end_to_end_connectivity_0", R.layout.row_end_to_end_connectivity);
      sKeys.put("layout/row_faqs_child_0", R.layout.row_faqs_child);
      sKeys.put("layout/row_faqs_parent_0", R.layout.row_faqs_parent);
      sKeys.put("layout/row_fare_circular_0", R.layout.row_fare_circular);
      sKeys.put("layout/row_grievance_child_0", R.layout.row_grievance_child);
      sKeys.put("layout/row_grievance_parent_0", R.layout.row_grievance_parent);
      sKeys.put("layout/row_id_proof_item_0", R.layout.row_id_proof_item);
      sKeys.put("layout/row_image_registration_0", R.layout.row_image_registration);
      sKeys.put("layout/row_linked_smart_card_0", R.layout.row_linked_smart_card);
      sKeys.put("layout/row_route_data_0", R.layout.row_route_data);
      sKeys.put("layout/row_searched_route_0", R.layout.row_searched_route);
      sKeys.put("layout/row_smart_card_transaction_parent_0", R.layout.row_smart_card_transaction_parent);
      sKeys.put("layout/row_smart_card_transaction_ticket_expanded_view_0", R.layout.row_smart_card_transaction_ticket_expanded_view);
      sKeys.put("layout/row_smart_card_transaction_top_up_expanded_view_0", R.layout.row_smart_card_transaction_top_up_expanded_view);
      sKeys.put("layout/row_top_up_info_0", R.layout.row_top_up_info);
      sKeys.put("layout/row_type_list_0", R.layout.row_type_list);
      // This final entry also carries a double underscore, from toolbar_header_ plus "_0". It must
      // stay identical to the string tested in the LAYOUT_TOOLBARHEADER case.
      sKeys.put("layout/toolbar_header__0", R.layout.toolbar_header_);
    }
  }
}

/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding object
 * for the layouts of this package. A static SparseIntArray maps each R.layout id to a compact
 * internal id from 1 to 282. getDataBinder looks that id up, requires the root view to carry a
 * tag, and picks one of six helper methods by (internalId - 1) / 50; the chosen helper compares
 * the tag with one exact string and then constructs the binding class. A layout id missing from
 * the table yields null, and collectDependencies lists the mappers of other packages. The table is
 * filled once in the static initialiser before any method can run, and is only read afterwards.
 */
package tj.alif.mobi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import tj.alif.mobi.databinding.ActivityHomeBindingImpl;
import tj.alif.mobi.databinding.AddCardFragmentBindingImpl;
import tj.alif.mobi.databinding.AddInternationalCardFragmentBindingImpl;
import tj.alif.mobi.databinding.AlertWhatsNewBindingImpl;
import tj.alif.mobi.databinding.AlifAddressItemBindingImpl;
import tj.alif.mobi.databinding.AmountSelectBottomsheetBindingImpl;
import tj.alif.mobi.databinding.AnalyticsListBindingImpl;
import tj.alif.mobi.databinding.AppDataFragmentBindingImpl;
import tj.alif.mobi.databinding.AppDataShimmerBindingImpl;
import tj.alif.mobi.databinding.AttoValidatorBottomSheetBindingImpl;
import tj.alif.mobi.databinding.BalanceItemBindingImpl;
import tj.alif.mobi.databinding.BalanceNoItemBindingImpl;
import tj.alif.mobi.databinding.BalanseShimmerLayoutBindingImpl;
import tj.alif.mobi.databinding.BottomDialogCreateMyHouseBindingImpl;
import tj.alif.mobi.databinding.BottomDialogMyHouseSettingsBindingImpl;
import tj.alif.mobi.databinding.BottomDialogOfferProviderBindingImpl;
import tj.alif.mobi.databinding.BottomsheetWithdrawalsCashConfirmBindingImpl;
import tj.alif.mobi.databinding.CalendarDayViewBindingImpl;
import tj.alif.mobi.databinding.CalendarEmptyViewBindingImpl;
import tj.alif.mobi.databinding.CalendarMonthViewBindingImpl;
import tj.alif.mobi.databinding.CalendarWeekViewBindingImpl;
import tj.alif.mobi.databinding.CardActivateBindingImpl;
import tj.alif.mobi.databinding.CardContentFragmentBindingImpl;
import tj.alif.mobi.databinding.CardDetailsFragmentBindingImpl;
import tj.alif.mobi.databinding.CardHolderBindingImpl;
import tj.alif.mobi.databinding.CardHolderSceletonBindingImpl;
import tj.alif.mobi.databinding.CardOrderBindingImpl;
import tj.alif.mobi.databinding.CardOrderColorItemBindingImpl;
import tj.alif.mobi.databinding.CardReissueBindingImpl;
import tj.alif.mobi.databinding.CardRenameBindingImpl;
import tj.alif.mobi.databinding.CardServiceItemBindingImpl;
import tj.alif.mobi.databinding.CardSettingsFragmentBindingImpl;
import tj.alif.mobi.databinding.CardsContactsListBindingImpl;
import tj.alif.mobi.databinding.CardsFragmentBindingImpl;
import tj.alif.mobi.databinding.CashOutLimitBottomsheetBindingImpl;
import tj.alif.mobi.databinding.CashOutTerminalBottomsheetBindingImpl;
import tj.alif.mobi.databinding.CashbackHomeItemBindingImpl;
import tj.alif.mobi.databinding.CashbackMainItemBindingImpl;
import tj.alif.mobi.databinding.ChangeLanguageFragmentBindingImpl;
import tj.alif.mobi.databinding.ChangeRegionFragmentBindingImpl;
import tj.alif.mobi.databinding.CheckCardFragmentBindingImpl;
import tj.alif.mobi.databinding.CommonCollapseLayoutBindingImpl;
import tj.alif.mobi.databinding.CommonToolbarBindingImpl;
import tj.alif.mobi.databinding.ConfirmAlertBindingImpl;
import tj.alif.mobi.databinding.ConfirmSmsLayoutBindingImpl;
import tj.alif.mobi.databinding.ContactsHeaderItemBindingImpl;
import tj.alif.mobi.databinding.ContactsItemBindingImpl;
import tj.alif.mobi.databinding.ContactsListItemBindingImpl;
import tj.alif.mobi.databinding.CountrySpinerItemBindingImpl;
import tj.alif.mobi.databinding.CountryViewholderBindingImpl;
import tj.alif.mobi.databinding.CountrycodesViewholderBindingImpl;
import tj.alif.mobi.databinding.CvvHelpDialogBindingImpl;
import tj.alif.mobi.databinding.DeleteAlertBindingImpl;
import tj.alif.mobi.databinding.DialogAccessTokenizationBindingImpl;
import tj.alif.mobi.databinding.DialogAddFavBindingImpl;
import tj.alif.mobi.databinding.DialogChangePinBindingImpl;
import tj.alif.mobi.databinding.DialogCropImageBindingImpl;
import tj.alif.mobi.databinding.DialogEditFavBindingImpl;
import tj.alif.mobi.databinding.DialogFavoriteActionsBindingImpl;
import tj.alif.mobi.databinding.DialogHelpBindingImpl;
import tj.alif.mobi.databinding.DialogPinBindingImpl;
import tj.alif.mobi.databinding.DialogSendMessageBindingImpl;
import tj.alif.mobi.databinding.DialogSmsBindingImpl;
import tj.alif.mobi.databinding.DialogSuccessBindingImpl;
import tj.alif.mobi.databinding.DialogTrancheBindingImpl;
import tj.alif.mobi.databinding.DialogWarningBindingImpl;
import tj.alif.mobi.databinding.DialogWithdrawalsInstructionsBindingImpl;
import tj.alif.mobi.databinding.FaqEmptyListItemBindingImpl;
import tj.alif.mobi.databinding.FaqFragmentBindingImpl;
import tj.alif.mobi.databinding.FaqListItemBindingImpl;
import tj.alif.mobi.databinding.FaqSecitonListItemBindingImpl;
import tj.alif.mobi.databinding.FavListItemBindingImpl;
import tj.alif.mobi.databinding.FilterBottomsheetLayoutBindingImpl;
import tj.alif.mobi.databinding.FilterItemBindingImpl;
import tj.alif.mobi.databinding.FilterItemListBindingImpl;
import tj.alif.mobi.databinding.FragmentAddBonusCardBindingImpl;
import tj.alif.mobi.databinding.FragmentAddPaymentBindingImpl;
import tj.alif.mobi.databinding.FragmentCalendarDialogBindingImpl;
import tj.alif.mobi.databinding.FragmentCardBindingImpl;
import tj.alif.mobi.databinding.FragmentCardColorBindingImpl;
import tj.alif.mobi.databinding.FragmentCardLimitsBindingImpl;
import tj.alif.mobi.databinding.FragmentCardServicesBindingImpl;
import tj.alif.mobi.databinding.FragmentCashBackBindingImpl;
import tj.alif.mobi.databinding.FragmentCashBackDetailBindingImpl;
import tj.alif.mobi.databinding.FragmentCashBackTopBindingImpl;
import tj.alif.mobi.databinding.FragmentCashOutBindingImpl;
import tj.alif.mobi.databinding.FragmentCashOutConfirmBindingImpl;
import tj.alif.mobi.databinding.FragmentCashOutMapBindingImpl;
import tj.alif.mobi.databinding.FragmentCashOutSuccessBindingImpl;
import tj.alif.mobi.databinding.FragmentCashPagerBindingImpl;
import tj.alif.mobi.databinding.FragmentCashoutScannerBindingImpl;
import tj.alif.mobi.databinding.FragmentChooseRegionBindingImpl;
import tj.alif.mobi.databinding.FragmentContactsBindingImpl;
import tj.alif.mobi.databinding.FragmentFavoriteBindingImpl;
import tj.alif.mobi.databinding.FragmentIdentificationBindingImpl;
import tj.alif.mobi.databinding.FragmentJivoChatContainerBindingImpl;
import tj.alif.mobi.databinding.FragmentMyHouseBindingImpl;
import tj.alif.mobi.databinding.FragmentMyHouseOnboardingBindingImpl;
import tj.alif.mobi.databinding.FragmentNewCashBackBindingImpl;
import tj.alif.mobi.databinding.FragmentNewsAndNotificationContentBindingImpl;
import tj.alif.mobi.databinding.FragmentOfficeIdentificationBindingImpl;
import tj.alif.mobi.databinding.FragmentOnlineIdentificationInfoBindingImpl;
import tj.alif.mobi.databinding.FragmentOrderCourierBindingImpl;
import tj.alif.mobi.databinding.FragmentOrderCourierIdentificationBindingImpl;
import tj.alif.mobi.databinding.FragmentOrderMapBindingImpl;
import tj.alif.mobi.databinding.FragmentPayAllMyHouseBindingImpl;
import tj.alif.mobi.databinding.FragmentPayMyHouseBindingImpl;
import tj.alif.mobi.databinding.FragmentPaymentConfirmationBindingImpl;
import tj.alif.mobi.databinding.FragmentPaymentResultBindingImpl;
import tj.alif.mobi.databinding.FragmentPaymentSuccessBindingImpl;
import tj.alif.mobi.databinding.FragmentPinErrorBindingImpl;
import tj.alif.mobi.databinding.FragmentRatingDialogBindingImpl;
import tj.alif.mobi.databinding.FragmentResetPinBindingImpl;
import tj.alif.mobi.databinding.FragmentSalomActivationBindingImpl;
import tj.alif.mobi.databinding.FragmentSalomFragmentBindingImpl;
import tj.alif.mobi.databinding.FragmentSalomOrderBindingImpl;
import tj.alif.mobi.databinding.FragmentSalomSelectConditionBindingImpl;
import tj.alif.mobi.databinding.FragmentSalomSuccessBindingImpl;
import tj.alif.mobi.databinding.FragmentServiceEvaluationBindingImpl;
import tj.alif.mobi.databinding.FragmentSignUpCountriesBindingImpl;
import tj.alif.mobi.databinding.FragmentSpashScreenBindingImpl;
import tj.alif.mobi.databinding.FragmentStoriesBindingImpl;
import tj.alif.mobi.databinding.FragmentStoryItemBindingImpl;
import tj.alif.mobi.databinding.FragmentUzCardLimitsContentBindingImpl;
import tj.alif.mobi.databinding.FragmentWithdrawalsCashBindingImpl;
import tj.alif.mobi.databinding.FragmentWithdrawalsCashConfirmBindingImpl;
import tj.alif.mobi.databinding.FragmentWithdrawalsInstructionPageBindingImpl;
import tj.alif.mobi.databinding.FragmentWithdrawalsTariffAndCommissionBindingImpl;
import tj.alif.mobi.databinding.HelpFragmentBindingImpl;
import tj.alif.mobi.databinding.HistoryAnalyticsFragmentBindingImpl;
import tj.alif.mobi.databinding.HistoryDetailsFragmentBindingImpl;
import tj.alif.mobi.databinding.HistoryFragmentBindingImpl;
import tj.alif.mobi.databinding.HistoryHeaderItemBindingImpl;
import tj.alif.mobi.databinding.HistoryListItemBindingImpl;
import tj.alif.mobi.databinding.HistoryOperationBindingImpl;
import tj.alif.mobi.databinding.HistoryTransferDialogBindingImpl;
import tj.alif.mobi.databinding.HomeAlifShopLayoutBindingImpl;
import tj.alif.mobi.databinding.HomeBlockListItemBindingImpl;
import tj.alif.mobi.databinding.HomeCashbacksItemBindingImpl;
import tj.alif.mobi.databinding.HomeFragmentBindingImpl;
import tj.alif.mobi.databinding.HomeInlineListItemBindingImpl;
import tj.alif.mobi.databinding.HomeLinkedCardListItemBindingImpl;
import tj.alif.mobi.databinding.HomeMiniappItemBindingImpl;
import tj.alif.mobi.databinding.HomeMyHouseListItemBindingImpl;
import tj.alif.mobi.databinding.HomeNasiaBorLayoutBindingImpl;
import tj.alif.mobi.databinding.HomeOrderedCardListItemBindingImpl;
import tj.alif.mobi.databinding.HomeSectionItemBindingImpl;
import tj.alif.mobi.databinding.HomeTransfersItemBindingImpl;
import tj.alif.mobi.databinding.IdentDemoFragmentBindingImpl;
import tj.alif.mobi.databinding.IdentificationBodyItemBindingImpl;
import tj.alif.mobi.databinding.IdentificationRemainderPopupBindingImpl;
import tj.alif.mobi.databinding.IdentificationSuccessFragmentBindingImpl;
import tj.alif.mobi.databinding.IdentificationTextViewHolderBindingImpl;
import tj.alif.mobi.databinding.IdentificationUiHeaderItemBindingImpl;
import tj.alif.mobi.databinding.ImageDialogBindingImpl;
import tj.alif.mobi.databinding.InstallmentWelcomeDialogBindingImpl;
import tj.alif.mobi.databinding.ItemCardAdvantagesBindingImpl;
import tj.alif.mobi.databinding.ItemCashAccountBindingImpl;
import tj.alif.mobi.databinding.ItemTerminalBindingImpl;
import tj.alif.mobi.databinding.ItemVisaDocsBindingImpl;
import tj.alif.mobi.databinding.ItemsTaxesInfoBindingImpl;
import tj.alif.mobi.databinding.JivoChatFragmentBindingImpl;
import tj.alif.mobi.databinding.KeyboardWrapperBindingImpl;
import tj.alif.mobi.databinding.LanguageItemBindingImpl;
import tj.alif.mobi.databinding.LimitsFragmentBindingImpl;
import tj.alif.mobi.databinding.LimitsListItemBindingImpl;
import tj.alif.mobi.databinding.MapFilterItemBindingImpl;
import tj.alif.mobi.databinding.MapFragmentBindingImpl;
import tj.alif.mobi.databinding.MapSearchItemBindingImpl;
import tj.alif.mobi.databinding.MenuItemBindingImpl;
import tj.alif.mobi.databinding.MerchantInfoDialogBindingImpl;
import tj.alif.mobi.databinding.MerchantInfoListItemBindingImpl;
import tj.alif.mobi.databinding.MessageHolderBindingImpl;
import tj.alif.mobi.databinding.MessageItemHolderBindingImpl;
import tj.alif.mobi.databinding.MyHousePayAllListItemBindingImpl;
import tj.alif.mobi.databinding.MyIdFullDialogBindingImpl;
import tj.alif.mobi.databinding.MyQrFragmentBindingImpl;
import tj.alif.mobi.databinding.NewsAndNotificationsFragmentBindingImpl;
import tj.alif.mobi.databinding.NewsFragmentBindingImpl;
import tj.alif.mobi.databinding.NewsListItemBindingImpl;
import tj.alif.mobi.databinding.NodataLayoutBindingImpl;
import tj.alif.mobi.databinding.OrderOfficeBottomsheetBindingImpl;
import tj.alif.mobi.databinding.OrderedCardItemBindingImpl;
import tj.alif.mobi.databinding.OtpFragmentBindingImpl;
import tj.alif.mobi.databinding.PageOrderVisaBindingImpl;
import tj.alif.mobi.databinding.PayMyHouseListItemBindingImpl;
import tj.alif.mobi.databinding.PaymentConfirmationItemBindingImpl;
import tj.alif.mobi.databinding.PaymentFragmentBindingImpl;
import tj.alif.mobi.databinding.PaymentInformationItemBindingImpl;
import tj.alif.mobi.databinding.PaymentMethodBottomSheetBindingImpl;
import tj.alif.mobi.databinding.PaymentMethodFragmentBindingImpl;
import tj.alif.mobi.databinding.PaymentMethodListAddItemBindingImpl;
import tj.alif.mobi.databinding.PaymentMethodListAddItemUzBindingImpl;
import tj.alif.mobi.databinding.PaymentMethodListItemBindingImpl;
import tj.alif.mobi.databinding.PinFragmentBindingImpl;
import tj.alif.mobi.databinding.PrayTimeBottomDialogBindingImpl;
import tj.alif.mobi.databinding.PrayTimeCityListBindingImpl;
import tj.alif.mobi.databinding.PrayTimeItemBindingImpl;
import tj.alif.mobi.databinding.PrayTimeLayoutBindingImpl;
import tj.alif.mobi.databinding.PrayTimePopupBindingImpl;
import tj.alif.mobi.databinding.PrayTimeSelectCityBindingImpl;
import tj.alif.mobi.databinding.PrayTimeSettingsFragmentBindingImpl;
import tj.alif.mobi.databinding.PrefixBottomDialogBindingImpl;
import tj.alif.mobi.databinding.PrefixItemBindingImpl;
import tj.alif.mobi.databinding.ProfileUploadBottomSheetBindingImpl;
import tj.alif.mobi.databinding.ProgressDialogBindingImpl;
import tj.alif.mobi.databinding.PromoCodeFragmentBindingImpl;
import tj.alif.mobi.databinding.ProviderFieldEdittextItemBindingImpl;
import tj.alif.mobi.databinding.ProviderItemBindingImpl;
import tj.alif.mobi.databinding.ProviderListItemBindingImpl;
import tj.alif.mobi.databinding.ProvidersFragmentBindingImpl;
import tj.alif.mobi.databinding.ProvidersHeaderItemBindingImpl;
import tj.alif.mobi.databinding.QrAttoScannerFragmentBindingImpl;
import tj.alif.mobi.databinding.QrSuccessFragmentBindingImpl;
import tj.alif.mobi.databinding.QrpaymentFragmentBindingImpl;
import tj.alif.mobi.databinding.QrpaymentSuccessFragmentBindingImpl;
import tj.alif.mobi.databinding.QrscannerFragmentBindingImpl;
import tj.alif.mobi.databinding.ReceiptFragmentBindingImpl;
import tj.alif.mobi.databinding.RecyclerLayoutBindingImpl;
import tj.alif.mobi.databinding.RenameAlertBindingImpl;
import tj.alif.mobi.databinding.RequestPermissionDialogBindingImpl;
import tj.alif.mobi.databinding.RootFragmentBindingImpl;
import tj.alif.mobi.databinding.SalomConditionListBindingImpl;
import tj.alif.mobi.databinding.ScannerCardFragmentBindingImpl;
import tj.alif.mobi.databinding.SelectCardDialogBindingImpl;
import tj.alif.mobi.databinding.SelectCardListBindingImpl;
import tj.alif.mobi.databinding.SendIdentificationDocsFragmentBindingImpl;
import tj.alif.mobi.databinding.SettingsFragmentBindingImpl;
import tj.alif.mobi.databinding.SignUpFragmentBindingImpl;
import tj.alif.mobi.databinding.StoriesCategoryItemBindingImpl;
import tj.alif.mobi.databinding.SupportBottomSheetFragmentBindingImpl;
import tj.alif.mobi.databinding.SupportFragmentBindingImpl;
import tj.alif.mobi.databinding.ThemeBottomSheetBindingImpl;
import tj.alif.mobi.databinding.TipsSuccessFragmentBindingImpl;
import tj.alif.mobi.databinding.TopPaymentItemBindingImpl;
import tj.alif.mobi.databinding.TopUpCategoryFragmentBindingImpl;
import tj.alif.mobi.databinding.TopUpToAlifMobiFirstFragmentBindingImpl;
import tj.alif.mobi.databinding.TopUpToAlifMobiFragmentBindingImpl;
import tj.alif.mobi.databinding.TopUpToAlifMobiSecondFragmentBindingImpl;
import tj.alif.mobi.databinding.TopUpWithAlifCashierCitySectionBindingImpl;
import tj.alif.mobi.databinding.TopUpWithAlifCashierFragmentBindingImpl;
import tj.alif.mobi.databinding.TopUpWithTerminalFragmentBindingImpl;
import tj.alif.mobi.databinding.TopupCategoryItemBindingImpl;
import tj.alif.mobi.databinding.TrancheDetailFragmentBindingImpl;
import tj.alif.mobi.databinding.TrancheFragmentBindingImpl;
import tj.alif.mobi.databinding.TrancheHeaderItemBindingImpl;
import tj.alif.mobi.databinding.TrancheItemBindingImpl;
import tj.alif.mobi.databinding.TrancheScheduleItemBindingImpl;
import tj.alif.mobi.databinding.TransferCategoryFragmentBindingImpl;
import tj.alif.mobi.databinding.TransferCategoryItemBindingImpl;
import tj.alif.mobi.databinding.TransferCategoryListItemBindingImpl;
import tj.alif.mobi.databinding.TransferInternationalCardFragmentBindingImpl;
import tj.alif.mobi.databinding.TransferMethodBottomsheetBindingImpl;
import tj.alif.mobi.databinding.TransferMethodBottomsheetItemBindingImpl;
import tj.alif.mobi.databinding.TransferMoneySuccessFragmentBindingImpl;
import tj.alif.mobi.databinding.TransferNoCardFragmentBindingImpl;
import tj.alif.mobi.databinding.TransferPaymentMethodFragmentBindingImpl;
import tj.alif.mobi.databinding.TransferSubcategoryFragmentBindingImpl;
import tj.alif.mobi.databinding.TransferToCardFinalPhaseFragmentBindingImpl;
import tj.alif.mobi.databinding.TransferToCardFragmentBindingImpl;
import tj.alif.mobi.databinding.TransferToCardInitialPhaseFragmentBindingImpl;
import tj.alif.mobi.databinding.TransferToCardReceiverInfoFragmentBindingImpl;
import tj.alif.mobi.databinding.TransferVKontakteConfirmFragmentBindingImpl;
import tj.alif.mobi.databinding.TransferVKontaktePaymentFragmentBindingImpl;
import tj.alif.mobi.databinding.TransferVkInitialFragmentBindingImpl;
import tj.alif.mobi.databinding.TransferinternationalCardPaymentFragmentBindingImpl;
import tj.alif.mobi.databinding.TranshViewHolderBindingImpl;
import tj.alif.mobi.databinding.VirtualCardFragmentBindingImpl;
import tj.alif.mobi.databinding.VisaHolderBindingImpl;
import tj.alif.mobi.databinding.VisaOrderFragmentBindingImpl;
import tj.alif.mobi.databinding.VisaRestrictionsFragmentBindingImpl;
import tj.alif.mobi.databinding.WalletsDialogBindingImpl;
import tj.alif.mobi.databinding.WebkitFragmentBindingImpl;
import tj.alif.mobi.databinding.WelcomeFragmentBindingImpl;
import tj.alif.mobi.databinding.WelcomeLanguageBottomSheetBindingImpl;
import tj.alif.mobi.databinding.WelcomeLanguageItemBindingImpl;
import tj.alif.mobi.databinding.WithdrawalsBottomDialogTarrifBindingImpl;

/**
 * Has no instance fields: every call reads the static table and builds a new binding object, so
 * any two instances answer every call the same way. Four things must be kept in step when a layout
 * is added or removed: the constant, the put in the static block, the case in the helper for its
 * block of 50, and, past id 300, a new block number in getDataBinder. Missing any one of these
 * makes that layout return null or throw instead of binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not a layout of this mapper". With id 1 the block number
   * is (1 - 1) / 50 = 0, so activity_home is routed to internalGetViewDataBinding0, which is where
   * its case lives.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  /**
   * The ids are static final ints with constant initialisers so the helper methods can use them as
   * switch case labels; Java allows only compile-time constants there, so a value computed at run
   * time could not serve as a case.
   */
  private static final int LAYOUT_ADDCARDFRAGMENT = 2;

  /**
   * Each number must belong to one layout only. Two constants with the same value would be
   * duplicate case labels, which Java rejects. Two puts that give different layouts the same value
   * would compile, but one of those layouts would then land in the other's case, fail the tag
   * comparison there, and raise IllegalArgumentException on every bind.
   */
  private static final int LAYOUT_ADDINTERNATIONALCARDFRAGMENT = 3;

  private static final int LAYOUT_ALERTWHATSNEW = 4;

  private static final int LAYOUT_ALIFADDRESSITEM = 5;

  private static final int LAYOUT_AMOUNTSELECTBOTTOMSHEET = 6;

  private static final int LAYOUT_ANALYTICSLIST = 7;

  private static final int LAYOUT_APPDATAFRAGMENT = 8;

  private static final int LAYOUT_APPDATASHIMMER = 9;

  private static final int LAYOUT_ATTOVALIDATORBOTTOMSHEET = 10;

  private static final int LAYOUT_BALANCEITEM = 11;

  private static final int LAYOUT_BALANCENOITEM = 12;

  private static final int LAYOUT_BALANSESHIMMERLAYOUT = 13;

  /**
   * Constant names are the layout file names in upper case with the underscores dropped, so
   * bottom_dialog_create_my_house becomes LAYOUT_BOTTOMDIALOGCREATEMYHOUSE. Two file names that
   * differed only in their underscores would need the same constant name, so such a pair would
   * have to be told apart some other way.
   */
  private static final int LAYOUT_BOTTOMDIALOGCREATEMYHOUSE = 14;

  private static final int LAYOUT_BOTTOMDIALOGMYHOUSESETTINGS = 15;

  private static final int LAYOUT_BOTTOMDIALOGOFFERPROVIDER = 16;

  private static final int LAYOUT_BOTTOMSHEETWITHDRAWALSCASHCONFIRM = 17;

  private static final int LAYOUT_CALENDARDAYVIEW = 18;

  private static final int LAYOUT_CALENDAREMPTYVIEW = 19;

  private static final int LAYOUT_CALENDARMONTHVIEW = 20;

  private static final int LAYOUT_CALENDARWEEKVIEW = 21;

  private static final int LAYOUT_CARDACTIVATE = 22;

  private static final int LAYOUT_CARDCONTENTFRAGMENT = 23;

  private static final int LAYOUT_CARDDETAILSFRAGMENT = 24;

  private static final int LAYOUT_CARDHOLDER = 25;

  private static final int LAYOUT_CARDHOLDERSCELETON = 26;

  private static final int LAYOUT_CARDORDER = 27;

  private static final int LAYOUT_CARDORDERCOLORITEM = 28;

  private static final int LAYOUT_CARDREISSUE = 29;

  private static final int LAYOUT_CARDRENAME = 30;

  private static final int LAYOUT_CARDSERVICEITEM = 31;

  private static final int LAYOUT_CARDSETTINGSFRAGMENT = 32;

  /**
   * From 1 to 277 the numbers follow the layout file names in character order, where an underscore
   * sorts before any letter. That is why cards_contacts_list gets 33, after card_settings_fragment
   * at 32: "card_" sorts before "cards". The dispatch uses only the numbers, so this order is a
   * convention of the list, not a requirement of the code.
   */
  private static final int LAYOUT_CARDSCONTACTSLIST = 33;

  private static final int LAYOUT_CARDSFRAGMENT = 34;

  private static final int LAYOUT_CASHOUTLIMITBOTTOMSHEET = 35;

  private static final int LAYOUT_CASHOUTTERMINALBOTTOMSHEET = 36;

  private static final int LAYOUT_CASHBACKHOMEITEM = 37;

  private static final int LAYOUT_CASHBACKMAINITEM = 38;

  private static final int LAYOUT_CHANGELANGUAGEFRAGMENT = 39;

  private static final int LAYOUT_CHANGEREGIONFRAGMENT = 40;

  private static final int LAYOUT_CHECKCARDFRAGMENT = 41;

  private static final int LAYOUT_COMMONCOLLAPSELAYOUT = 42;

  private static final int LAYOUT_COMMONTOOLBAR = 43;

  private static final int LAYOUT_CONFIRMALERT = 44;

  private static final int LAYOUT_CONFIRMSMSLAYOUT = 45;

  private static final int LAYOUT_CONTACTSHEADERITEM = 46;

  private static final int LAYOUT_CONTACTSITEM = 47;

  private static final int LAYOUT_CONTACTSLISTITEM = 48;

  private static final int LAYOUT_COUNTRYSPINERITEM = 49;

  /**
   * 50 is the last id of the first block, because (50 - 1) / 50 = 0. The case for
   * country_viewholder must therefore stay in internalGetViewDataBinding0; if it were moved to
   * another helper, getDataBinder would still call the first helper, find no case, and return
   * null.
   */
  private static final int LAYOUT_COUNTRYVIEWHOLDER = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1. If this case were placed in
   * internalGetViewDataBinding0 instead, getDataBinder would still send id 51 to
   * internalGetViewDataBinding1, which would fall past its switch and return null with no error.
   */
  private static final int LAYOUT_COUNTRYCODESVIEWHOLDER = 51;

  private static final int LAYOUT_CVVHELPDIALOG = 52;

  private static final int LAYOUT_DELETEALERT = 53;

  private static final int LAYOUT_DIALOGACCESSTOKENIZATION = 54;

  private static final int LAYOUT_DIALOGADDFAV = 55;

  private static final int LAYOUT_DIALOGCHANGEPIN = 56;

  private static final int LAYOUT_DIALOGCROPIMAGE = 57;

  private static final int LAYOUT_DIALOGEDITFAV = 58;

  private static final int LAYOUT_DIALOGFAVORITEACTIONS = 59;

  private static final int LAYOUT_DIALOGHELP = 60;

  private static final int LAYOUT_DIALOGPIN = 61;

  private static final int LAYOUT_DIALOGSENDMESSAGE = 62;

  private static final int LAYOUT_DIALOGSMS = 63;

  private static final int LAYOUT_DIALOGSUCCESS = 64;

  private static final int LAYOUT_DIALOGTRANCHE = 65;

  private static final int LAYOUT_DIALOGWARNING = 66;

  private static final int LAYOUT_DIALOGWITHDRAWALSINSTRUCTIONS = 67;

  private static final int LAYOUT_FAQEMPTYLISTITEM = 68;

  private static final int LAYOUT_FAQFRAGMENT = 69;

  private static final int LAYOUT_FAQLISTITEM = 70;

  private static final int LAYOUT_FAQSECITONLISTITEM = 71;

  private static final int LAYOUT_FAVLISTITEM = 72;

  private static final int LAYOUT_FILTERBOTTOMSHEETLAYOUT = 73;

  private static final int LAYOUT_FILTERITEM = 74;

  private static final int LAYOUT_FILTERITEMLIST = 75;

  private static final int LAYOUT_FRAGMENTADDBONUSCARD = 76;

  private static final int LAYOUT_FRAGMENTADDPAYMENT = 77;

  private static final int LAYOUT_FRAGMENTCALENDARDIALOG = 78;

  private static final int LAYOUT_FRAGMENTCARD = 79;

  private static final int LAYOUT_FRAGMENTCARDCOLOR = 80;

  private static final int LAYOUT_FRAGMENTCARDLIMITS = 81;

  private static final int LAYOUT_FRAGMENTCARDSERVICES = 82;

  private static final int LAYOUT_FRAGMENTCASHBACK = 83;

  private static final int LAYOUT_FRAGMENTCASHBACKDETAIL = 84;

  private static final int LAYOUT_FRAGMENTCASHBACKTOP = 85;

  private static final int LAYOUT_FRAGMENTCASHOUT = 86;

  private static final int LAYOUT_FRAGMENTCASHOUTCONFIRM = 87;

  private static final int LAYOUT_FRAGMENTCASHOUTMAP = 88;

  private static final int LAYOUT_FRAGMENTCASHOUTSUCCESS = 89;

  private static final int LAYOUT_FRAGMENTCASHPAGER = 90;

  /**
   * fragment_cashout_scanner gets 91, right after fragment_cash_pager at 90. In character order
   * the underscore in "cash_" sorts before the "o" in "casho", so every fragment_cash_ name comes
   * first. Names that read alike can therefore sit apart, and the constant must be matched to the
   * exact file name, not to a similar-looking neighbour.
   */
  private static final int LAYOUT_FRAGMENTCASHOUTSCANNER = 91;

  private static final int LAYOUT_FRAGMENTCHOOSEREGION = 92;

  private static final int LAYOUT_FRAGMENTCONTACTS = 93;

  private static final int LAYOUT_FRAGMENTFAVORITE = 94;

  private static final int LAYOUT_FRAGMENTIDENTIFICATION = 95;

  private static final int LAYOUT_FRAGMENTJIVOCHATCONTAINER = 96;

  private static final int LAYOUT_FRAGMENTMYHOUSE = 97;

  private static final int LAYOUT_FRAGMENTMYHOUSEONBOARDING = 98;

  private static final int LAYOUT_FRAGMENTNEWCASHBACK = 99;

  /**
   * 100 is the last id of the second block: (100 - 1) / 50 = 1, so
   * fragment_news_and_notification_content is handled by internalGetViewDataBinding1 together with
   * ids 51 to 99.
   */
  private static final int LAYOUT_FRAGMENTNEWSANDNOTIFICATIONCONTENT = 100;

  /**
   * 101 starts the third block, since (101 - 1) / 50 = 2. Subtracting 1 before dividing is what
   * keeps 100 in the block below and puts 101 at the start of a new one; dividing 101 by 50
   * without the subtraction would also give 2, but 100 would then give 2 as well and leave its
   * block.
   */
  private static final int LAYOUT_FRAGMENTOFFICEIDENTIFICATION = 101;

  private static final int LAYOUT_FRAGMENTONLINEIDENTIFICATIONINFO = 102;

  private static final int LAYOUT_FRAGMENTORDERCOURIER = 103;

  private static final int LAYOUT_FRAGMENTORDERCOURIERIDENTIFICATION = 104;

  private static final int LAYOUT_FRAGMENTORDERMAP = 105;

  private static final int LAYOUT_FRAGMENTPAYALLMYHOUSE = 106;

  private static final int LAYOUT_FRAGMENTPAYMYHOUSE = 107;

  private static final int LAYOUT_FRAGMENTPAYMENTCONFIRMATION = 108;

  private static final int LAYOUT_FRAGMENTPAYMENTRESULT = 109;

  private static final int LAYOUT_FRAGMENTPAYMENTSUCCESS = 110;

  private static final int LAYOUT_FRAGMENTPINERROR = 111;

  private static final int LAYOUT_FRAGMENTRATINGDIALOG = 112;

  private static final int LAYOUT_FRAGMENTRESETPIN = 113;

  private static final int LAYOUT_FRAGMENTSALOMACTIVATION = 114;

  private static final int LAYOUT_FRAGMENTSALOMFRAGMENT = 115;

  private static final int LAYOUT_FRAGMENTSALOMORDER = 116;

  private static final int LAYOUT_FRAGMENTSALOMSELECTCONDITION = 117;

  private static final int LAYOUT_FRAGMENTSALOMSUCCESS = 118;

  private static final int LAYOUT_FRAGMENTSERVICEEVALUATION = 119;

  private static final int LAYOUT_FRAGMENTSIGNUPCOUNTRIES = 120;

  private static final int LAYOUT_FRAGMENTSPASHSCREEN = 121;

  private static final int LAYOUT_FRAGMENTSTORIES = 122;

  private static final int LAYOUT_FRAGMENTSTORYITEM = 123;

  private static final int LAYOUT_FRAGMENTUZCARDLIMITSCONTENT = 124;

  private static final int LAYOUT_FRAGMENTWITHDRAWALSCASH = 125;

  private static final int LAYOUT_FRAGMENTWITHDRAWALSCASHCONFIRM = 126;

  private static final int LAYOUT_FRAGMENTWITHDRAWALSINSTRUCTIONPAGE = 127;

  private static final int LAYOUT_FRAGMENTWITHDRAWALSTARIFFANDCOMMISSION = 128;

  private static final int LAYOUT_HELPFRAGMENT = 129;

  private static final int LAYOUT_HISTORYANALYTICSFRAGMENT = 130;

  private static final int LAYOUT_HISTORYDETAILSFRAGMENT = 131;

  private static final int LAYOUT_HISTORYFRAGMENT = 132;

  private static final int LAYOUT_HISTORYHEADERITEM = 133;

  private static final int LAYOUT_HISTORYLISTITEM = 134;

  private static final int LAYOUT_HISTORYOPERATION = 135;

  private static final int LAYOUT_HISTORYTRANSFERDIALOG = 136;

  private static final int LAYOUT_HOMEALIFSHOPLAYOUT = 137;

  private static final int LAYOUT_HOMEBLOCKLISTITEM = 138;

  private static final int LAYOUT_HOMECASHBACKSITEM = 139;

  private static final int LAYOUT_HOMEFRAGMENT = 140;

  private static final int LAYOUT_HOMEINLINELISTITEM = 141;

  private static final int LAYOUT_HOMELINKEDCARDLISTITEM = 142;

  private static final int LAYOUT_HOMEMINIAPPITEM = 143;

  private static final int LAYOUT_HOMEMYHOUSELISTITEM = 144;

  private static final int LAYOUT_HOMENASIABORLAYOUT = 145;

  private static final int LAYOUT_HOMEORDEREDCARDLISTITEM = 146;

  private static final int LAYOUT_HOMESECTIONITEM = 147;

  private static final int LAYOUT_HOMETRANSFERSITEM = 148;

  private static final int LAYOUT_IDENTDEMOFRAGMENT = 149;

  /**
   * 150 closes the third block: (150 - 1) / 50 = 2, with integer division discarding the remainder
   * 49. identification_body_item is therefore the last case of internalGetViewDataBinding2.
   */
  private static final int LAYOUT_IDENTIFICATIONBODYITEM = 150;

  /**
   * 151 opens the fourth block: (151 - 1) / 50 = 3. identification_remainder_popup and
   * identification_body_item, at 150, share a name prefix but are handled by different helper
   * methods.
   */
  private static final int LAYOUT_IDENTIFICATIONREMAINDERPOPUP = 151;

  private static final int LAYOUT_IDENTIFICATIONSUCCESSFRAGMENT = 152;

  private static final int LAYOUT_IDENTIFICATIONTEXTVIEWHOLDER = 153;

  private static final int LAYOUT_IDENTIFICATIONUIHEADERITEM = 154;

  private static final int LAYOUT_IMAGEDIALOG = 155;

  private static final int LAYOUT_INSTALLMENTWELCOMEDIALOG = 156;

  private static final int LAYOUT_ITEMCARDADVANTAGES = 157;

  private static final int LAYOUT_ITEMCASHACCOUNT = 158;

  private static final int LAYOUT_ITEMTERMINAL = 159;

  private static final int LAYOUT_ITEMVISADOCS = 160;

  private static final int LAYOUT_ITEMSTAXESINFO = 161;

  private static final int LAYOUT_JIVOCHATFRAGMENT = 162;

  private static final int LAYOUT_KEYBOARDWRAPPER = 163;

  private static final int LAYOUT_LANGUAGEITEM = 164;

  private static final int LAYOUT_LIMITSFRAGMENT = 165;

  private static final int LAYOUT_LIMITSLISTITEM = 166;

  private static final int LAYOUT_MAPFILTERITEM = 167;

  private static final int LAYOUT_MAPFRAGMENT = 168;

  private static final int LAYOUT_MAPSEARCHITEM = 169;

  private static final int LAYOUT_MENUITEM = 170;

  private static final int LAYOUT_MERCHANTINFODIALOG = 171;

  private static final int LAYOUT_MERCHANTINFOLISTITEM = 172;

  private static final int LAYOUT_MESSAGEHOLDER = 173;

  private static final int LAYOUT_MESSAGEITEMHOLDER = 174;

  private static final int LAYOUT_MYHOUSEPAYALLLISTITEM = 175;

  private static final int LAYOUT_MYIDFULLDIALOG = 176;

  private static final int LAYOUT_MYQRFRAGMENT = 177;

  private static final int LAYOUT_NEWSANDNOTIFICATIONSFRAGMENT = 178;

  private static final int LAYOUT_NEWSFRAGMENT = 179;

  private static final int LAYOUT_NEWSLISTITEM = 180;

  private static final int LAYOUT_NODATALAYOUT = 181;

  private static final int LAYOUT_ORDEROFFICEBOTTOMSHEET = 182;

  private static final int LAYOUT_ORDEREDCARDITEM = 183;

  private static final int LAYOUT_OTPFRAGMENT = 184;

  private static final int LAYOUT_PAGEORDERVISA = 185;

  private static final int LAYOUT_PAYMYHOUSELISTITEM = 186;

  private static final int LAYOUT_PAYMENTCONFIRMATIONITEM = 187;

  private static final int LAYOUT_PAYMENTFRAGMENT = 188;

  private static final int LAYOUT_PAYMENTINFORMATIONITEM = 189;

  private static final int LAYOUT_PAYMENTMETHODBOTTOMSHEET = 190;

  private static final int LAYOUT_PAYMENTMETHODFRAGMENT = 191;

  private static final int LAYOUT_PAYMENTMETHODLISTADDITEM = 192;

  private static final int LAYOUT_PAYMENTMETHODLISTADDITEMUZ = 193;

  private static final int LAYOUT_PAYMENTMETHODLISTITEM = 194;

  private static final int LAYOUT_PINFRAGMENT = 195;

  private static final int LAYOUT_PRAYTIMEBOTTOMDIALOG = 196;

  private static final int LAYOUT_PRAYTIMECITYLIST = 197;

  private static final int LAYOUT_PRAYTIMEITEM = 198;

  private static final int LAYOUT_PRAYTIMELAYOUT = 199;

  /**
   * 200 is the last id of the fourth block: (200 - 1) / 50 = 3, so pray_time_popup is the final
   * case of internalGetViewDataBinding3.
   */
  private static final int LAYOUT_PRAYTIMEPOPUP = 200;

  /**
   * 201 opens the fifth block: (201 - 1) / 50 = 4. pray_time_select_city therefore lives in
   * internalGetViewDataBinding4, while pray_time_popup, one id lower, sits in the helper before
   * it.
   */
  private static final int LAYOUT_PRAYTIMESELECTCITY = 201;

  private static final int LAYOUT_PRAYTIMESETTINGSFRAGMENT = 202;

  private static final int LAYOUT_PREFIXBOTTOMDIALOG = 203;

  private static final int LAYOUT_PREFIXITEM = 204;

  private static final int LAYOUT_PROFILEUPLOADBOTTOMSHEET = 205;

  private static final int LAYOUT_PROGRESSDIALOG = 206;

  private static final int LAYOUT_PROMOCODEFRAGMENT = 207;

  private static final int LAYOUT_PROVIDERFIELDEDITTEXTITEM = 208;

  private static final int LAYOUT_PROVIDERITEM = 209;

  private static final int LAYOUT_PROVIDERLISTITEM = 210;

  private static final int LAYOUT_PROVIDERSFRAGMENT = 211;

  private static final int LAYOUT_PROVIDERSHEADERITEM = 212;

  private static final int LAYOUT_QRATTOSCANNERFRAGMENT = 213;

  private static final int LAYOUT_QRSUCCESSFRAGMENT = 214;

  private static final int LAYOUT_QRPAYMENTFRAGMENT = 215;

  private static final int LAYOUT_QRPAYMENTSUCCESSFRAGMENT = 216;

  private static final int LAYOUT_QRSCANNERFRAGMENT = 217;

  private static final int LAYOUT_RECEIPTFRAGMENT = 218;

  private static final int LAYOUT_RECYCLERLAYOUT = 219;

  private static final int LAYOUT_RENAMEALERT = 220;

  private static final int LAYOUT_REQUESTPERMISSIONDIALOG = 221;

  private static final int LAYOUT_ROOTFRAGMENT = 222;

  private static final int LAYOUT_SALOMCONDITIONLIST = 223;

  private static final int LAYOUT_SCANNERCARDFRAGMENT = 224;

  private static final int LAYOUT_SELECTCARDDIALOG = 225;

  private static final int LAYOUT_SELECTCARDLIST = 226;

  private static final int LAYOUT_SENDIDENTIFICATIONDOCSFRAGMENT = 227;

  private static final int LAYOUT_SETTINGSFRAGMENT = 228;

  private static final int LAYOUT_SIGNUPFRAGMENT = 229;

  private static final int LAYOUT_STORIESCATEGORYITEM = 230;

  private static final int LAYOUT_SUPPORTBOTTOMSHEETFRAGMENT = 231;

  private static final int LAYOUT_SUPPORTFRAGMENT = 232;

  private static final int LAYOUT_THEMEBOTTOMSHEET = 233;

  private static final int LAYOUT_TIPSSUCCESSFRAGMENT = 234;

  private static final int LAYOUT_TOPPAYMENTITEM = 235;

  private static final int LAYOUT_TOPUPCATEGORYFRAGMENT = 236;

  private static final int LAYOUT_TOPUPTOALIFMOBIFIRSTFRAGMENT = 237;

  private static final int LAYOUT_TOPUPTOALIFMOBIFRAGMENT = 238;

  private static final int LAYOUT_TOPUPTOALIFMOBISECONDFRAGMENT = 239;

  private static final int LAYOUT_TOPUPWITHALIFCASHIERCITYSECTION = 240;

  private static final int LAYOUT_TOPUPWITHALIFCASHIERFRAGMENT = 241;

  private static final int LAYOUT_TOPUPWITHTERMINALFRAGMENT = 242;

  /**
   * topup_category_item gets 243, after top_up_with_terminal_fragment at 242, because the
   * underscore in "top_" sorts before the "u" in "topu". The two spellings are separate layouts
   * with separate constants, and a view from one passed with the other's id fails the tag
   * comparison.
   */
  private static final int LAYOUT_TOPUPCATEGORYITEM = 243;

  private static final int LAYOUT_TRANCHEDETAILFRAGMENT = 244;

  private static final int LAYOUT_TRANCHEFRAGMENT = 245;

  private static final int LAYOUT_TRANCHEHEADERITEM = 246;

  private static final int LAYOUT_TRANCHEITEM = 247;

  private static final int LAYOUT_TRANCHESCHEDULEITEM = 248;

  private static final int LAYOUT_TRANSFERCATEGORYFRAGMENT = 249;

  /**
   * 250 is the last id of the fifth block: (250 - 1) / 50 = 4. transfer_category_item is therefore
   * the final case in internalGetViewDataBinding4.
   */
  private static final int LAYOUT_TRANSFERCATEGORYITEM = 250;

  /**
   * 251 opens the sixth and last block: (251 - 1) / 50 = 5. transfer_category_list_item is thus
   * handled by internalGetViewDataBinding5, though its name differs from transfer_category_item at
   * 250 only by "list_".
   */
  private static final int LAYOUT_TRANSFERCATEGORYLISTITEM = 251;

  private static final int LAYOUT_TRANSFERINTERNATIONALCARDFRAGMENT = 252;

  private static final int LAYOUT_TRANSFERMETHODBOTTOMSHEET = 253;

  private static final int LAYOUT_TRANSFERMETHODBOTTOMSHEETITEM = 254;

  private static final int LAYOUT_TRANSFERMONEYSUCCESSFRAGMENT = 255;

  private static final int LAYOUT_TRANSFERNOCARDFRAGMENT = 256;

  private static final int LAYOUT_TRANSFERPAYMENTMETHODFRAGMENT = 257;

  private static final int LAYOUT_TRANSFERSUBCATEGORYFRAGMENT = 258;

  private static final int LAYOUT_TRANSFERTOCARDFINALPHASEFRAGMENT = 259;

  private static final int LAYOUT_TRANSFERTOCARDFRAGMENT = 260;

  private static final int LAYOUT_TRANSFERTOCARDINITIALPHASEFRAGMENT = 261;

  private static final int LAYOUT_TRANSFERTOCARDRECEIVERINFOFRAGMENT = 262;

  private static final int LAYOUT_TRANSFERVKONTAKTECONFIRMFRAGMENT = 263;

  private static final int LAYOUT_TRANSFERVKONTAKTEPAYMENTFRAGMENT = 264;

  private static final int LAYOUT_TRANSFERVKINITIALFRAGMENT = 265;

  /**
   * Not to be confused with LAYOUT_TRANSFERINTERNATIONALCARDFRAGMENT at 252. This one belongs to
   * the file transferinternational_card_payment_fragment, whose first two words are joined;
   * because of that join it sorts after all the "transfer_" names and gets 266 rather than a
   * number near 252.
   */
  private static final int LAYOUT_TRANSFERINTERNATIONALCARDPAYMENTFRAGMENT = 266;

  private static final int LAYOUT_TRANSHVIEWHOLDER = 267;

  private static final int LAYOUT_VIRTUALCARDFRAGMENT = 268;

  private static final int LAYOUT_VISAHOLDER = 269;

  private static final int LAYOUT_VISAORDERFRAGMENT = 270;

  private static final int LAYOUT_VISARESTRICTIONSFRAGMENT = 271;

  private static final int LAYOUT_WALLETSDIALOG = 272;

  private static final int LAYOUT_WEBKITFRAGMENT = 273;

  private static final int LAYOUT_WELCOMEFRAGMENT = 274;

  private static final int LAYOUT_WELCOMELANGUAGEBOTTOMSHEET = 275;

  private static final int LAYOUT_WELCOMELANGUAGEITEM = 276;

  /**
   * 277 ends the run of ids that follow the file-name order; every id from 1 up to here is in
   * character order of the layout names.
   */
  private static final int LAYOUT_WITHDRAWALSBOTTOMDIALOGTARRIF = 277;

  /**
   * Ids 278 to 282 come after the sorted run: ramadan_time_layout, deposit_fragment,
   * deposit_view_holder, account_view_holder and open_deposit_layout. Their order does not matter
   * to the dispatch, which uses only the numbers, and all five fall in block (278 - 1) / 50 = 5.
   */
  private static final int LAYOUT_RAMADANTIMELAYOUT = 278;

  private static final int LAYOUT_DEPOSITFRAGMENT = 279;

  private static final int LAYOUT_DEPOSITVIEWHOLDER = 280;

  /**
   * account_view_holder would sort near the front by name, yet it has 281. Its case is in
   * internalGetViewDataBinding5 because (281 - 1) / 50 = 5, and the five late ids must keep their
   * cases in that helper.
   */
  private static final int LAYOUT_ACCOUNTVIEWHOLDER = 281;

  /**
   * 282 is the highest id, in block (282 - 1) / 50 = 5. A new id up to 300 would still reach
   * internalGetViewDataBinding5 and only need a case there. Id 301 gives (301 - 1) / 50 = 6, for
   * which getDataBinder has no case, so it would also need a new helper and a new branch.
   */
  private static final int LAYOUT_OPENDEPOSITLAYOUT = 282;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. SparseIntArray keeps its
   * keys in a sorted int array and finds them by binary search, storing ints without boxing. The
   * 278 passed to the constructor is only the starting capacity, not a limit; the array grows as
   * needed while the static block puts its 282 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(278);

  static {
    // Runs once, when the class is initialised, so the table is full before any getDataBinder call
    // can read it. Each put pairs a resource id with the constant of the same layout name. Pairing
    // a layout with the wrong constant would not fail here; it would surface later as an
    // IllegalArgumentException, when the chosen case compares the view's tag with another layout's
    // tag string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    // Resource ids are read from R.layout when the class is initialised rather than written in as
    // numbers, so the table follows whatever values the current build assigns, while the internal
    // ids on the right stay fixed by the constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.add_card_fragment, LAYOUT_ADDCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.add_international_card_fragment, LAYOUT_ADDINTERNATIONALCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.alert_whats_new, LAYOUT_ALERTWHATSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.alif_address_item, LAYOUT_ALIFADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.amount_select_bottomsheet, LAYOUT_AMOUNTSELECTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.analytics_list, LAYOUT_ANALYTICSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.app_data_fragment, LAYOUT_APPDATAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.app_data_shimmer, LAYOUT_APPDATASHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.atto_validator_bottom_sheet, LAYOUT_ATTOVALIDATORBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.balance_item, LAYOUT_BALANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.balance_no_item, LAYOUT_BALANCENOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.balanse_shimmer_layout, LAYOUT_BALANSESHIMMERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.bottom_dialog_create_my_house, LAYOUT_BOTTOMDIALOGCREATEMYHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.bottom_dialog_my_house_settings, LAYOUT_BOTTOMDIALOGMYHOUSESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.bottom_dialog_offer_provider, LAYOUT_BOTTOMDIALOGOFFERPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.bottomsheet_withdrawals_cash_confirm, LAYOUT_BOTTOMSHEETWITHDRAWALSCASHCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.calendar_day_view, LAYOUT_CALENDARDAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.calendar_empty_view, LAYOUT_CALENDAREMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.calendar_month_view, LAYOUT_CALENDARMONTHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.calendar_week_view, LAYOUT_CALENDARWEEKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.card_activate, LAYOUT_CARDACTIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.card_content_fragment, LAYOUT_CARDCONTENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.card_details_fragment, LAYOUT_CARDDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.card_holder, LAYOUT_CARDHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.card_holder_sceleton, LAYOUT_CARDHOLDERSCELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.card_order, LAYOUT_CARDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.card_order_color_item, LAYOUT_CARDORDERCOLORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.card_reissue, LAYOUT_CARDREISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.card_rename, LAYOUT_CARDRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.card_service_item, LAYOUT_CARDSERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.card_settings_fragment, LAYOUT_CARDSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.cards_contacts_list, LAYOUT_CARDSCONTACTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.cards_fragment, LAYOUT_CARDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.cash_out_limit_bottomsheet, LAYOUT_CASHOUTLIMITBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.cash_out_terminal_bottomsheet, LAYOUT_CASHOUTTERMINALBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.cashback_home_item, LAYOUT_CASHBACKHOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.cashback_main_item, LAYOUT_CASHBACKMAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.change_language_fragment, LAYOUT_CHANGELANGUAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.change_region_fragment, LAYOUT_CHANGEREGIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.check_card_fragment, LAYOUT_CHECKCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.common_collapse_layout, LAYOUT_COMMONCOLLAPSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.common_toolbar, LAYOUT_COMMONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.confirm_alert, LAYOUT_CONFIRMALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.confirm_sms_layout, LAYOUT_CONFIRMSMSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.contacts_header_item, LAYOUT_CONTACTSHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.contacts_item, LAYOUT_CONTACTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.contacts_list_item, LAYOUT_CONTACTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.country_spiner_item, LAYOUT_COUNTRYSPINERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.country_viewholder, LAYOUT_COUNTRYVIEWHOLDER);
    // R.layout.countrycodes_viewholder maps to 51, the first id of the second block. Nothing in
    // the table records the blocks; they come only from the arithmetic in getDataBinder, so the
    // table itself can be filled in any order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.countrycodes_viewholder, LAYOUT_COUNTRYCODESVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.cvv_help_dialog, LAYOUT_CVVHELPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.delete_alert, LAYOUT_DELETEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.dialog_access_tokenization, LAYOUT_DIALOGACCESSTOKENIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.dialog_add_fav, LAYOUT_DIALOGADDFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.dialog_change_pin, LAYOUT_DIALOGCHANGEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.dialog_crop_image, LAYOUT_DIALOGCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.dialog_edit_fav, LAYOUT_DIALOGEDITFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.dialog_favorite_actions, LAYOUT_DIALOGFAVORITEACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.dialog_help, LAYOUT_DIALOGHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.dialog_pin, LAYOUT_DIALOGPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.dialog_send_message, LAYOUT_DIALOGSENDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.dialog_sms, LAYOUT_DIALOGSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.dialog_success, LAYOUT_DIALOGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.dialog_tranche, LAYOUT_DIALOGTRANCHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.dialog_warning, LAYOUT_DIALOGWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.dialog_withdrawals_instructions, LAYOUT_DIALOGWITHDRAWALSINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.faq_empty_list_item, LAYOUT_FAQEMPTYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.faq_fragment, LAYOUT_FAQFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.faq_list_item, LAYOUT_FAQLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.faq_seciton_list_item, LAYOUT_FAQSECITONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fav_list_item, LAYOUT_FAVLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.filter_bottomsheet_layout, LAYOUT_FILTERBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.filter_item, LAYOUT_FILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.filter_item_list, LAYOUT_FILTERITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_add_bonus_card, LAYOUT_FRAGMENTADDBONUSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_add_payment, LAYOUT_FRAGMENTADDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_calendar_dialog, LAYOUT_FRAGMENTCALENDARDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_card, LAYOUT_FRAGMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_card_color, LAYOUT_FRAGMENTCARDCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_card_limits, LAYOUT_FRAGMENTCARDLIMITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_card_services, LAYOUT_FRAGMENTCARDSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_cash_back, LAYOUT_FRAGMENTCASHBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_cash_back_detail, LAYOUT_FRAGMENTCASHBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_cash_back_top, LAYOUT_FRAGMENTCASHBACKTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_cash_out, LAYOUT_FRAGMENTCASHOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_cash_out_confirm, LAYOUT_FRAGMENTCASHOUTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_cash_out_map, LAYOUT_FRAGMENTCASHOUTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_cash_out_success, LAYOUT_FRAGMENTCASHOUTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_cash_pager, LAYOUT_FRAGMENTCASHPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_cashout_scanner, LAYOUT_FRAGMENTCASHOUTSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_choose_region, LAYOUT_FRAGMENTCHOOSEREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_favorite, LAYOUT_FRAGMENTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_identification, LAYOUT_FRAGMENTIDENTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_jivo_chat_container, LAYOUT_FRAGMENTJIVOCHATCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_my_house, LAYOUT_FRAGMENTMYHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_my_house_onboarding, LAYOUT_FRAGMENTMYHOUSEONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_new_cash_back, LAYOUT_FRAGMENTNEWCASHBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_news_and_notification_content, LAYOUT_FRAGMENTNEWSANDNOTIFICATIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_office_identification, LAYOUT_FRAGMENTOFFICEIDENTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_online_identification_info, LAYOUT_FRAGMENTONLINEIDENTIFICATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_order_courier, LAYOUT_FRAGMENTORDERCOURIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_order_courier_identification, LAYOUT_FRAGMENTORDERCOURIERIDENTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_order_map, LAYOUT_FRAGMENTORDERMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_pay_all_my_house, LAYOUT_FRAGMENTPAYALLMYHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_pay_my_house, LAYOUT_FRAGMENTPAYMYHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_payment_confirmation, LAYOUT_FRAGMENTPAYMENTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_payment_result, LAYOUT_FRAGMENTPAYMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_payment_success, LAYOUT_FRAGMENTPAYMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_pin_error, LAYOUT_FRAGMENTPINERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_rating_dialog, LAYOUT_FRAGMENTRATINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_reset_pin, LAYOUT_FRAGMENTRESETPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_salom_activation, LAYOUT_FRAGMENTSALOMACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_salom_fragment, LAYOUT_FRAGMENTSALOMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_salom_order, LAYOUT_FRAGMENTSALOMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_salom_select_condition, LAYOUT_FRAGMENTSALOMSELECTCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_salom_success, LAYOUT_FRAGMENTSALOMSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_service_evaluation, LAYOUT_FRAGMENTSERVICEEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_sign_up_countries, LAYOUT_FRAGMENTSIGNUPCOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_spash_screen, LAYOUT_FRAGMENTSPASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_stories, LAYOUT_FRAGMENTSTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_story_item, LAYOUT_FRAGMENTSTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_uz_card_limits_content, LAYOUT_FRAGMENTUZCARDLIMITSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_withdrawals_cash, LAYOUT_FRAGMENTWITHDRAWALSCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_withdrawals_cash_confirm, LAYOUT_FRAGMENTWITHDRAWALSCASHCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_withdrawals_instruction_page, LAYOUT_FRAGMENTWITHDRAWALSINSTRUCTIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.fragment_withdrawals_tariff_and_commission, LAYOUT_FRAGMENTWITHDRAWALSTARIFFANDCOMMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.help_fragment, LAYOUT_HELPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.history_analytics_fragment, LAYOUT_HISTORYANALYTICSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.history_details_fragment, LAYOUT_HISTORYDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.history_fragment, LAYOUT_HISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.history_header_item, LAYOUT_HISTORYHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.history_list_item, LAYOUT_HISTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.history_operation, LAYOUT_HISTORYOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.history_transfer_dialog, LAYOUT_HISTORYTRANSFERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.home_alif_shop_layout, LAYOUT_HOMEALIFSHOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.home_block_list_item, LAYOUT_HOMEBLOCKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.home_cashbacks_item, LAYOUT_HOMECASHBACKSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.home_inline_list_item, LAYOUT_HOMEINLINELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.home_linked_card_list_item, LAYOUT_HOMELINKEDCARDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.home_miniapp_item, LAYOUT_HOMEMINIAPPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.home_my_house_list_item, LAYOUT_HOMEMYHOUSELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.home_nasia_bor_layout, LAYOUT_HOMENASIABORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.home_ordered_card_list_item, LAYOUT_HOMEORDEREDCARDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.home_section_item, LAYOUT_HOMESECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.home_transfers_item, LAYOUT_HOMETRANSFERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.ident_demo_fragment, LAYOUT_IDENTDEMOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.identification_body_item, LAYOUT_IDENTIFICATIONBODYITEM);
    // Worked path: a lookup for R.layout.identification_remainder_popup gives 151; (151 - 1) / 50
    // = 3 hands the call to internalGetViewDataBinding3, whose first case expects the tag
    // layout/identification_remainder_popup_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.identification_remainder_popup, LAYOUT_IDENTIFICATIONREMAINDERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.identification_success_fragment, LAYOUT_IDENTIFICATIONSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.identification_text_view_holder, LAYOUT_IDENTIFICATIONTEXTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.identification_ui_header_item, LAYOUT_IDENTIFICATIONUIHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.image_dialog, LAYOUT_IMAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.installment_welcome_dialog, LAYOUT_INSTALLMENTWELCOMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.item_card_advantages, LAYOUT_ITEMCARDADVANTAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.item_cash_account, LAYOUT_ITEMCASHACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.item_terminal, LAYOUT_ITEMTERMINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.item_visa_docs, LAYOUT_ITEMVISADOCS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.items_taxes_info, LAYOUT_ITEMSTAXESINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.jivo_chat_fragment, LAYOUT_JIVOCHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.keyboard_wrapper, LAYOUT_KEYBOARDWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.language_item, LAYOUT_LANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.limits_fragment, LAYOUT_LIMITSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.limits_list_item, LAYOUT_LIMITSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.map_filter_item, LAYOUT_MAPFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.map_fragment, LAYOUT_MAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.map_search_item, LAYOUT_MAPSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.menu_item, LAYOUT_MENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.merchant_info_dialog, LAYOUT_MERCHANTINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.merchant_info_list_item, LAYOUT_MERCHANTINFOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.message_holder, LAYOUT_MESSAGEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.message_item_holder, LAYOUT_MESSAGEITEMHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.my_house_pay_all_list_item, LAYOUT_MYHOUSEPAYALLLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.my_id_full_dialog, LAYOUT_MYIDFULLDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.my_qr_fragment, LAYOUT_MYQRFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.news_and_notifications_fragment, LAYOUT_NEWSANDNOTIFICATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.news_fragment, LAYOUT_NEWSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.news_list_item, LAYOUT_NEWSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.nodata_layout, LAYOUT_NODATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.order_office_bottomsheet, LAYOUT_ORDEROFFICEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.ordered_card_item, LAYOUT_ORDEREDCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.otp_fragment, LAYOUT_OTPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.page_order_visa, LAYOUT_PAGEORDERVISA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.pay_my_house_list_item, LAYOUT_PAYMYHOUSELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.payment_confirmation_item, LAYOUT_PAYMENTCONFIRMATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.payment_fragment, LAYOUT_PAYMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.payment_information_item, LAYOUT_PAYMENTINFORMATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.payment_method_bottom_sheet, LAYOUT_PAYMENTMETHODBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.payment_method_fragment, LAYOUT_PAYMENTMETHODFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.payment_method_list_add_item, LAYOUT_PAYMENTMETHODLISTADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.payment_method_list_add_item_uz, LAYOUT_PAYMENTMETHODLISTADDITEMUZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.payment_method_list_item, LAYOUT_PAYMENTMETHODLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.pin_fragment, LAYOUT_PINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.pray_time_bottom_dialog, LAYOUT_PRAYTIMEBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.pray_time_city_list, LAYOUT_PRAYTIMECITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.pray_time_item, LAYOUT_PRAYTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.pray_time_layout, LAYOUT_PRAYTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.pray_time_popup, LAYOUT_PRAYTIMEPOPUP);
    // pray_time_select_city maps to 201 and pray_time_popup, just above, maps to 200, so these two
    // puts feed different helper methods even though the layouts share a prefix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.pray_time_select_city, LAYOUT_PRAYTIMESELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.pray_time_settings_fragment, LAYOUT_PRAYTIMESETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.prefix_bottom_dialog, LAYOUT_PREFIXBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.prefix_item, LAYOUT_PREFIXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.profile_upload_bottom_sheet, LAYOUT_PROFILEUPLOADBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.progress_dialog, LAYOUT_PROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.promo_code_fragment, LAYOUT_PROMOCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.provider_field_edittext_item, LAYOUT_PROVIDERFIELDEDITTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.provider_item, LAYOUT_PROVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.provider_list_item, LAYOUT_PROVIDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.providers_fragment, LAYOUT_PROVIDERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.providers_header_item, LAYOUT_PROVIDERSHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.qr_atto_scanner_fragment, LAYOUT_QRATTOSCANNERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.qr_success_fragment, LAYOUT_QRSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.qrpayment_fragment, LAYOUT_QRPAYMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.qrpayment_success_fragment, LAYOUT_QRPAYMENTSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.qrscanner_fragment, LAYOUT_QRSCANNERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.receipt_fragment, LAYOUT_RECEIPTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.recycler_layout, LAYOUT_RECYCLERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.rename_alert, LAYOUT_RENAMEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.request_permission_dialog, LAYOUT_REQUESTPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.root_fragment, LAYOUT_ROOTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.salom_condition_list, LAYOUT_SALOMCONDITIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.scanner_card_fragment, LAYOUT_SCANNERCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.select_card_dialog, LAYOUT_SELECTCARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.select_card_list, LAYOUT_SELECTCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.send_identification_docs_fragment, LAYOUT_SENDIDENTIFICATIONDOCSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.sign_up_fragment, LAYOUT_SIGNUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.stories_category_item, LAYOUT_STORIESCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.support_bottom_sheet_fragment, LAYOUT_SUPPORTBOTTOMSHEETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.support_fragment, LAYOUT_SUPPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.theme_bottom_sheet, LAYOUT_THEMEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.tips_success_fragment, LAYOUT_TIPSSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.top_payment_item, LAYOUT_TOPPAYMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.top_up_category_fragment, LAYOUT_TOPUPCATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.top_up_to_alif_mobi_first_fragment, LAYOUT_TOPUPTOALIFMOBIFIRSTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.top_up_to_alif_mobi_fragment, LAYOUT_TOPUPTOALIFMOBIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.top_up_to_alif_mobi_second_fragment, LAYOUT_TOPUPTOALIFMOBISECONDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.top_up_with_alif_cashier_city_section, LAYOUT_TOPUPWITHALIFCASHIERCITYSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.top_up_with_alif_cashier_fragment, LAYOUT_TOPUPWITHALIFCASHIERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.top_up_with_terminal_fragment, LAYOUT_TOPUPWITHTERMINALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.topup_category_item, LAYOUT_TOPUPCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.tranche_detail_fragment, LAYOUT_TRANCHEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.tranche_fragment, LAYOUT_TRANCHEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.tranche_header_item, LAYOUT_TRANCHEHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.tranche_item, LAYOUT_TRANCHEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.tranche_schedule_item, LAYOUT_TRANCHESCHEDULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.transfer_category_fragment, LAYOUT_TRANSFERCATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.transfer_category_item, LAYOUT_TRANSFERCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.transfer_category_list_item, LAYOUT_TRANSFERCATEGORYLISTITEM);
    // transfer_international_card_fragment maps to 252. A different file,
    // transferinternational_card_payment_fragment, maps to 266 further down; the names differ in
    // one underscore and one word, so each put must name its file exactly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.transfer_international_card_fragment, LAYOUT_TRANSFERINTERNATIONALCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.transfer_method_bottomsheet, LAYOUT_TRANSFERMETHODBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.transfer_method_bottomsheet_item, LAYOUT_TRANSFERMETHODBOTTOMSHEETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.transfer_money_success_fragment, LAYOUT_TRANSFERMONEYSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.transfer_no_card_fragment, LAYOUT_TRANSFERNOCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.transfer_payment_method_fragment, LAYOUT_TRANSFERPAYMENTMETHODFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.transfer_subcategory_fragment, LAYOUT_TRANSFERSUBCATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.transfer_to_card_final_phase_fragment, LAYOUT_TRANSFERTOCARDFINALPHASEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.transfer_to_card_fragment, LAYOUT_TRANSFERTOCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.transfer_to_card_initial_phase_fragment, LAYOUT_TRANSFERTOCARDINITIALPHASEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.transfer_to_card_receiver_info_fragment, LAYOUT_TRANSFERTOCARDRECEIVERINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.transfer_v_kontakte_confirm_fragment, LAYOUT_TRANSFERVKONTAKTECONFIRMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.transfer_v_kontakte_payment_fragment, LAYOUT_TRANSFERVKONTAKTEPAYMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.transfer_vk_initial_fragment, LAYOUT_TRANSFERVKINITIALFRAGMENT);
    // This put covers transferinternational_card_payment_fragment, joined words and all. Its
    // value, 266, lands in block (266 - 1) / 50 = 5, the same helper as
    // transfer_international_card_fragment at 252.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.transferinternational_card_payment_fragment, LAYOUT_TRANSFERINTERNATIONALCARDPAYMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.transh_view_holder, LAYOUT_TRANSHVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.virtual_card_fragment, LAYOUT_VIRTUALCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.visa_holder, LAYOUT_VISAHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.visa_order_fragment, LAYOUT_VISAORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.visa_restrictions_fragment, LAYOUT_VISARESTRICTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.wallets_dialog, LAYOUT_WALLETSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.webkit_fragment, LAYOUT_WEBKITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.welcome_fragment, LAYOUT_WELCOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.welcome_language_bottom_sheet, LAYOUT_WELCOMELANGUAGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.welcome_language_item, LAYOUT_WELCOMELANGUAGEITEM);
    // Last put of the sorted run, id 277. Everything from here on follows the late block of five
    // ids rather than the file-name order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.withdrawals_bottom_dialog_tarrif, LAYOUT_WITHDRAWALSBOTTOMDIALOGTARRIF);
    // If this put were left out, getDataBinder would read 0 for R.layout.ramadan_time_layout and
    // return null at once, never reaching the case for 278 in internalGetViewDataBinding5 even
    // though that case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.ramadan_time_layout, LAYOUT_RAMADANTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.deposit_fragment, LAYOUT_DEPOSITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.deposit_view_holder, LAYOUT_DEPOSITVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.account_view_holder, LAYOUT_ACCOUNTVIEWHOLDER);
    // After this put the table holds 282 entries, one for each internal id from 1 to 282. A second
    // put with a key already present would replace the earlier value rather than add an entry, so
    // a repeated layout would be bound by whichever put ran last.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tj.alif.mobi.R.layout.open_deposit_layout, LAYOUT_OPENDEPOSITLAYOUT);
  }

  /**
   * Handles internal ids 1 to 50, the ones for which (internalId - 1) / 50 is 0. Each case
   * compares the view's tag with the single string it expects; on a match it returns a new binding
   * built from the given component and view, and on a mismatch it throws. A null tag never arrives
   * here, because getDataBinder rejects it first.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // From getDataBinder the id is always between 1 and 50 here, and each of those values has a
    // case, so exactly one case runs.
    switch(internalId) {
      // Every case body ends in return or throw, so control never runs on into the next case even
      // though no break is written; a new case written in the same shape keeps that property.
      case  LAYOUT_ACTIVITYHOME: {
        // The string literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer stored by other code, compares false and leads to the exception below rather
        // than a ClassCastException. Only the "_0" form is accepted: a tag such as
        // layout/activity_home_1 is rejected.
        if ("layout/activity_home_0".equals(tag)) {
          // The component and view go straight to the binding's constructor. This method keeps no
          // reference to the result, so every call creates a new binding object, even for the same
          // view.
          return new ActivityHomeBindingImpl(component, view);
        }
        // Worked example: a root view tagged layout/home_fragment_0 that arrives here with the id
        // for activity_home gives the message "The tag for activity_home is invalid. Received:
        // layout/home_fragment_0", which names both the layout asked for and the tag actually
        // found.
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDCARDFRAGMENT: {
        // equals compares every character exactly, so Layout/add_card_fragment_0 with a capital
        // letter, or the right text with a trailing space, fails and reaches the throw below.
        if ("layout/add_card_fragment_0".equals(tag)) {
          return new AddCardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDINTERNATIONALCARDFRAGMENT: {
        if ("layout/add_international_card_fragment_0".equals(tag)) {
          return new AddInternationalCardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_international_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTWHATSNEW: {
        if ("layout/alert_whats_new_0".equals(tag)) {
          return new AlertWhatsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_whats_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ALIFADDRESSITEM: {
        if ("layout/alif_address_item_0".equals(tag)) {
          return new AlifAddressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alif_address_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AMOUNTSELECTBOTTOMSHEET: {
        if ("layout/amount_select_bottomsheet_0".equals(tag)) {
          return new AmountSelectBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for amount_select_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ANALYTICSLIST: {
        if ("layout/analytics_list_0".equals(tag)) {
          return new AnalyticsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for analytics_list is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDATAFRAGMENT: {
        if ("layout/app_data_fragment_0".equals(tag)) {
          return new AppDataFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_data_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_APPDATASHIMMER: {
        if ("layout/app_data_shimmer_0".equals(tag)) {
          return new AppDataShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_data_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_ATTOVALIDATORBOTTOMSHEET: {
        if ("layout/atto_validator_bottom_sheet_0".equals(tag)) {
          return new AttoValidatorBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for atto_validator_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_BALANCEITEM: {
        if ("layout/balance_item_0".equals(tag)) {
          return new BalanceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for balance_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BALANCENOITEM: {
        if ("layout/balance_no_item_0".equals(tag)) {
          return new BalanceNoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for balance_no_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BALANSESHIMMERLAYOUT: {
        if ("layout/balanse_shimmer_layout_0".equals(tag)) {
          return new BalanseShimmerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for balanse_shimmer_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMDIALOGCREATEMYHOUSE: {
        if ("layout/bottom_dialog_create_my_house_0".equals(tag)) {
          return new BottomDialogCreateMyHouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_create_my_house is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMDIALOGMYHOUSESETTINGS: {
        if ("layout/bottom_dialog_my_house_settings_0".equals(tag)) {
          return new BottomDialogMyHouseSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_my_house_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMDIALOGOFFERPROVIDER: {
        if ("layout/bottom_dialog_offer_provider_0".equals(tag)) {
          return new BottomDialogOfferProviderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_offer_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETWITHDRAWALSCASHCONFIRM: {
        if ("layout/bottomsheet_withdrawals_cash_confirm_0".equals(tag)) {
          return new BottomsheetWithdrawalsCashConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_withdrawals_cash_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARDAYVIEW: {
        if ("layout/calendar_day_view_0".equals(tag)) {
          return new CalendarDayViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_day_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDAREMPTYVIEW: {
        if ("layout/calendar_empty_view_0".equals(tag)) {
          return new CalendarEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARMONTHVIEW: {
        if ("layout/calendar_month_view_0".equals(tag)) {
          return new CalendarMonthViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_month_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARWEEKVIEW: {
        if ("layout/calendar_week_view_0".equals(tag)) {
          return new CalendarWeekViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_week_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDACTIVATE: {
        if ("layout/card_activate_0".equals(tag)) {
          return new CardActivateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_activate is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDCONTENTFRAGMENT: {
        if ("layout/card_content_fragment_0".equals(tag)) {
          return new CardContentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_content_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDDETAILSFRAGMENT: {
        if ("layout/card_details_fragment_0".equals(tag)) {
          return new CardDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDHOLDER: {
        // card_holder (25) and card_holder_sceleton (26) are separate layouts. The longer tag,
        // layout/card_holder_sceleton_0, starts with "layout/card_holder" but is not equal to
        // layout/card_holder_0, so a view from one passed with the other's id is rejected.
        if ("layout/card_holder_0".equals(tag)) {
          return new CardHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDHOLDERSCELETON: {
        if ("layout/card_holder_sceleton_0".equals(tag)) {
          return new CardHolderSceletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_holder_sceleton is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDORDER: {
        if ("layout/card_order_0".equals(tag)) {
          return new CardOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_order is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDORDERCOLORITEM: {
        if ("layout/card_order_color_item_0".equals(tag)) {
          return new CardOrderColorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_order_color_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDREISSUE: {
        if ("layout/card_reissue_0".equals(tag)) {
          return new CardReissueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_reissue is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDRENAME: {
        if ("layout/card_rename_0".equals(tag)) {
          return new CardRenameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_rename is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDSERVICEITEM: {
        if ("layout/card_service_item_0".equals(tag)) {
          return new CardServiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_service_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDSETTINGSFRAGMENT: {
        if ("layout/card_settings_fragment_0".equals(tag)) {
          return new CardSettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDSCONTACTSLIST: {
        if ("layout/cards_contacts_list_0".equals(tag)) {
          return new CardsContactsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cards_contacts_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDSFRAGMENT: {
        if ("layout/cards_fragment_0".equals(tag)) {
          return new CardsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cards_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CASHOUTLIMITBOTTOMSHEET: {
        if ("layout/cash_out_limit_bottomsheet_0".equals(tag)) {
          return new CashOutLimitBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_out_limit_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_CASHOUTTERMINALBOTTOMSHEET: {
        if ("layout/cash_out_terminal_bottomsheet_0".equals(tag)) {
          return new CashOutTerminalBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_out_terminal_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_CASHBACKHOMEITEM: {
        if ("layout/cashback_home_item_0".equals(tag)) {
          return new CashbackHomeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cashback_home_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CASHBACKMAINITEM: {
        if ("layout/cashback_main_item_0".equals(tag)) {
          return new CashbackMainItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cashback_main_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANGELANGUAGEFRAGMENT: {
        if ("layout/change_language_fragment_0".equals(tag)) {
          return new ChangeLanguageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_language_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANGEREGIONFRAGMENT: {
        if ("layout/change_region_fragment_0".equals(tag)) {
          return new ChangeRegionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_region_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKCARDFRAGMENT: {
        if ("layout/check_card_fragment_0".equals(tag)) {
          return new CheckCardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONCOLLAPSELAYOUT: {
        if ("layout/common_collapse_layout_0".equals(tag)) {
          return new CommonCollapseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_collapse_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONTOOLBAR: {
        if ("layout/common_toolbar_0".equals(tag)) {
          return new CommonToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIRMALERT: {
        if ("layout/confirm_alert_0".equals(tag)) {
          return new ConfirmAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIRMSMSLAYOUT: {
        if ("layout/confirm_sms_layout_0".equals(tag)) {
          return new ConfirmSmsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_sms_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTSHEADERITEM: {
        if ("layout/contacts_header_item_0".equals(tag)) {
          return new ContactsHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contacts_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTSITEM: {
        if ("layout/contacts_item_0".equals(tag)) {
          return new ContactsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contacts_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTSLISTITEM: {
        if ("layout/contacts_list_item_0".equals(tag)) {
          return new ContactsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contacts_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COUNTRYSPINERITEM: {
        if ("layout/country_spiner_item_0".equals(tag)) {
          return new CountrySpinerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for country_spiner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COUNTRYVIEWHOLDER: {
        // country_viewholder, id 50, is the last case in this method; countrycodes_viewholder, id
        // 51, is handled by internalGetViewDataBinding1.
        if ("layout/country_viewholder_0".equals(tag)) {
          return new CountryViewholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for country_viewholder is invalid. Received: " + tag);
      }
    }
    // Every id from 1 to 50 has a case above, so calls from getDataBinder never get here; null
    // comes back only if this method is called with an id from another block.
    return null;
  }

  /**
   * Handles ids 51 to 100: (51 - 1) / 50 and (100 - 1) / 50 both equal 1, while 101 gives 2 and
   * goes to the next helper. The cases follow the same check-then-construct pattern as the first
   * block.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Reached only with ids 51 to 100, each of which has a case below, so the switch always
    // selects a case when called from getDataBinder.
    switch(internalId) {
      // countrycodes_viewholder is id 51, the first of this block. As in every case, the expected
      // tag is "layout/", the layout file name, then "_0".
      case  LAYOUT_COUNTRYCODESVIEWHOLDER: {
        if ("layout/countrycodes_viewholder_0".equals(tag)) {
          return new CountrycodesViewholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for countrycodes_viewholder is invalid. Received: " + tag);
      }
      case  LAYOUT_CVVHELPDIALOG: {
        if ("layout/cvv_help_dialog_0".equals(tag)) {
          return new CvvHelpDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cvv_help_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DELETEALERT: {
        if ("layout/delete_alert_0".equals(tag)) {
          return new DeleteAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACCESSTOKENIZATION: {
        if ("layout/dialog_access_tokenization_0".equals(tag)) {
          return new DialogAccessTokenizationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_access_tokenization is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDFAV: {
        if ("layout/dialog_add_fav_0".equals(tag)) {
          return new DialogAddFavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_fav is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEPIN: {
        if ("layout/dialog_change_pin_0".equals(tag)) {
          return new DialogChangePinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCROPIMAGE: {
        if ("layout/dialog_crop_image_0".equals(tag)) {
          return new DialogCropImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_crop_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITFAV: {
        if ("layout/dialog_edit_fav_0".equals(tag)) {
          return new DialogEditFavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_fav is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFAVORITEACTIONS: {
        if ("layout/dialog_favorite_actions_0".equals(tag)) {
          return new DialogFavoriteActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_favorite_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHELP: {
        if ("layout/dialog_help_0".equals(tag)) {
          return new DialogHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_help is invalid. Received: " + tag);
      }
      // layout/dialog_pin_0 here and layout/dialog_change_pin_0 for id 56 both end in "pin_0", but
      // only the whole string counts, so each id accepts exactly one tag.
      case  LAYOUT_DIALOGPIN: {
        if ("layout/dialog_pin_0".equals(tag)) {
          return new DialogPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSENDMESSAGE: {
        if ("layout/dialog_send_message_0".equals(tag)) {
          return new DialogSendMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_send_message is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSMS: {
        if ("layout/dialog_sms_0".equals(tag)) {
          return new DialogSmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sms is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUCCESS: {
        if ("layout/dialog_success_0".equals(tag)) {
          return new DialogSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTRANCHE: {
        if ("layout/dialog_tranche_0".equals(tag)) {
          return new DialogTrancheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tranche is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWARNING: {
        if ("layout/dialog_warning_0".equals(tag)) {
          return new DialogWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWITHDRAWALSINSTRUCTIONS: {
        if ("layout/dialog_withdrawals_instructions_0".equals(tag)) {
          return new DialogWithdrawalsInstructionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_withdrawals_instructions is invalid. Received: " + tag);
      }
      case  LAYOUT_FAQEMPTYLISTITEM: {
        if ("layout/faq_empty_list_item_0".equals(tag)) {
          return new FaqEmptyListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for faq_empty_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FAQFRAGMENT: {
        if ("layout/faq_fragment_0".equals(tag)) {
          return new FaqFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for faq_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FAQLISTITEM: {
        if ("layout/faq_list_item_0".equals(tag)) {
          return new FaqListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for faq_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FAQSECITONLISTITEM: {
        if ("layout/faq_seciton_list_item_0".equals(tag)) {
          return new FaqSecitonListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for faq_seciton_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVLISTITEM: {
        if ("layout/fav_list_item_0".equals(tag)) {
          return new FavListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fav_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERBOTTOMSHEETLAYOUT: {
        if ("layout/filter_bottomsheet_layout_0".equals(tag)) {
          return new FilterBottomsheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_bottomsheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERITEM: {
        if ("layout/filter_item_0".equals(tag)) {
          return new FilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERITEMLIST: {
        if ("layout/filter_item_list_0".equals(tag)) {
          return new FilterItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDBONUSCARD: {
        if ("layout/fragment_add_bonus_card_0".equals(tag)) {
          return new FragmentAddBonusCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_bonus_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPAYMENT: {
        if ("layout/fragment_add_payment_0".equals(tag)) {
          return new FragmentAddPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALENDARDIALOG: {
        if ("layout/fragment_calendar_dialog_0".equals(tag)) {
          return new FragmentCalendarDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARD: {
        if ("layout/fragment_card_0".equals(tag)) {
          return new FragmentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDCOLOR: {
        if ("layout/fragment_card_color_0".equals(tag)) {
          return new FragmentCardColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_color is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDLIMITS: {
        if ("layout/fragment_card_limits_0".equals(tag)) {
          return new FragmentCardLimitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_limits is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDSERVICES: {
        if ("layout/fragment_card_services_0".equals(tag)) {
          return new FragmentCardServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_services is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASHBACK: {
        if ("layout/fragment_cash_back_0".equals(tag)) {
          return new FragmentCashBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cash_back is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASHBACKDETAIL: {
        if ("layout/fragment_cash_back_detail_0".equals(tag)) {
          return new FragmentCashBackDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cash_back_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASHBACKTOP: {
        if ("layout/fragment_cash_back_top_0".equals(tag)) {
          return new FragmentCashBackTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cash_back_top is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASHOUT: {
        if ("layout/fragment_cash_out_0".equals(tag)) {
          return new FragmentCashOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cash_out is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASHOUTCONFIRM: {
        if ("layout/fragment_cash_out_confirm_0".equals(tag)) {
          return new FragmentCashOutConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cash_out_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASHOUTMAP: {
        if ("layout/fragment_cash_out_map_0".equals(tag)) {
          return new FragmentCashOutMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cash_out_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASHOUTSUCCESS: {
        if ("layout/fragment_cash_out_success_0".equals(tag)) {
          return new FragmentCashOutSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cash_out_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASHPAGER: {
        if ("layout/fragment_cash_pager_0".equals(tag)) {
          return new FragmentCashPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cash_pager is invalid. Received: " + tag);
      }
      // Worked example: a view inflated from fragment_cash_pager but passed in with
      // R.layout.fragment_cashout_scanner. The lookup gives 91, which selects this case, but the
      // tag reads layout/fragment_cash_pager_0, so equals is false and the exception names
      // fragment_cashout_scanner as the invalid layout.
      case  LAYOUT_FRAGMENTCASHOUTSCANNER: {
        if ("layout/fragment_cashout_scanner_0".equals(tag)) {
          return new FragmentCashoutScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cashout_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEREGION: {
        if ("layout/fragment_choose_region_0".equals(tag)) {
          return new FragmentChooseRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_region is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTS: {
        if ("layout/fragment_contacts_0".equals(tag)) {
          return new FragmentContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITE: {
        if ("layout/fragment_favorite_0".equals(tag)) {
          return new FragmentFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIDENTIFICATION: {
        if ("layout/fragment_identification_0".equals(tag)) {
          return new FragmentIdentificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJIVOCHATCONTAINER: {
        if ("layout/fragment_jivo_chat_container_0".equals(tag)) {
          return new FragmentJivoChatContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_jivo_chat_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYHOUSE: {
        if ("layout/fragment_my_house_0".equals(tag)) {
          return new FragmentMyHouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_house is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYHOUSEONBOARDING: {
        if ("layout/fragment_my_house_onboarding_0".equals(tag)) {
          return new FragmentMyHouseOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_house_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWCASHBACK: {
        if ("layout/fragment_new_cash_back_0".equals(tag)) {
          return new FragmentNewCashBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_cash_back is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSANDNOTIFICATIONCONTENT: {
        // fragment_news_and_notification_content is id 100, the last of this block: (100 - 1) / 50
        // = 1.
        if ("layout/fragment_news_and_notification_content_0".equals(tag)) {
          return new FragmentNewsAndNotificationContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_and_notification_content is invalid. Received: " + tag);
      }
    }
    // Ids 51 to 100 all have cases above, so getDataBinder does not reach this return; it answers
    // only a direct call with an id from another block.
    return null;
  }

  /**
   * Handles ids 101 to 150. Example: fragment_office_identification is 101, and (101 - 1) / 50 = 2
   * selects this method in getDataBinder.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Called only with ids 101 to 150, every one of which has a case below.
    switch(internalId) {
      case  LAYOUT_FRAGMENTOFFICEIDENTIFICATION: {
        // First case of the block, id 101. A matching tag returns a new binding; any other
        // non-null tag reaches the throw after the if.
        if ("layout/fragment_office_identification_0".equals(tag)) {
          return new FragmentOfficeIdentificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_office_identification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONLINEIDENTIFICATIONINFO: {
        if ("layout/fragment_online_identification_info_0".equals(tag)) {
          return new FragmentOnlineIdentificationInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_online_identification_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERCOURIER: {
        if ("layout/fragment_order_courier_0".equals(tag)) {
          return new FragmentOrderCourierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_courier is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERCOURIERIDENTIFICATION: {
        if ("layout/fragment_order_courier_identification_0".equals(tag)) {
          return new FragmentOrderCourierIdentificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_courier_identification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERMAP: {
        if ("layout/fragment_order_map_0".equals(tag)) {
          return new FragmentOrderMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYALLMYHOUSE: {
        if ("layout/fragment_pay_all_my_house_0".equals(tag)) {
          return new FragmentPayAllMyHouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_all_my_house is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMYHOUSE: {
        if ("layout/fragment_pay_my_house_0".equals(tag)) {
          return new FragmentPayMyHouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_my_house is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTCONFIRMATION: {
        if ("layout/fragment_payment_confirmation_0".equals(tag)) {
          return new FragmentPaymentConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTRESULT: {
        if ("layout/fragment_payment_result_0".equals(tag)) {
          return new FragmentPaymentResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTSUCCESS: {
        if ("layout/fragment_payment_success_0".equals(tag)) {
          return new FragmentPaymentSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPINERROR: {
        if ("layout/fragment_pin_error_0".equals(tag)) {
          return new FragmentPinErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRATINGDIALOG: {
        if ("layout/fragment_rating_dialog_0".equals(tag)) {
          return new FragmentRatingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rating_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESETPIN: {
        if ("layout/fragment_reset_pin_0".equals(tag)) {
          return new FragmentResetPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSALOMACTIVATION: {
        if ("layout/fragment_salom_activation_0".equals(tag)) {
          return new FragmentSalomActivationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_salom_activation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSALOMFRAGMENT: {
        if ("layout/fragment_salom_fragment_0".equals(tag)) {
          return new FragmentSalomFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_salom_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSALOMORDER: {
        if ("layout/fragment_salom_order_0".equals(tag)) {
          return new FragmentSalomOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_salom_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSALOMSELECTCONDITION: {
        if ("layout/fragment_salom_select_condition_0".equals(tag)) {
          return new FragmentSalomSelectConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_salom_select_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSALOMSUCCESS: {
        if ("layout/fragment_salom_success_0".equals(tag)) {
          return new FragmentSalomSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_salom_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEEVALUATION: {
        if ("layout/fragment_service_evaluation_0".equals(tag)) {
          return new FragmentServiceEvaluationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPCOUNTRIES: {
        if ("layout/fragment_sign_up_countries_0".equals(tag)) {
          return new FragmentSignUpCountriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_countries is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPASHSCREEN: {
        if ("layout/fragment_spash_screen_0".equals(tag)) {
          return new FragmentSpashScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spash_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORIES: {
        if ("layout/fragment_stories_0".equals(tag)) {
          return new FragmentStoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORYITEM: {
        if ("layout/fragment_story_item_0".equals(tag)) {
          return new FragmentStoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUZCARDLIMITSCONTENT: {
        if ("layout/fragment_uz_card_limits_content_0".equals(tag)) {
          return new FragmentUzCardLimitsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_uz_card_limits_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWALSCASH: {
        if ("layout/fragment_withdrawals_cash_0".equals(tag)) {
          return new FragmentWithdrawalsCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdrawals_cash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWALSCASHCONFIRM: {
        if ("layout/fragment_withdrawals_cash_confirm_0".equals(tag)) {
          return new FragmentWithdrawalsCashConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdrawals_cash_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWALSINSTRUCTIONPAGE: {
        if ("layout/fragment_withdrawals_instruction_page_0".equals(tag)) {
          return new FragmentWithdrawalsInstructionPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdrawals_instruction_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWALSTARIFFANDCOMMISSION: {
        if ("layout/fragment_withdrawals_tariff_and_commission_0".equals(tag)) {
          return new FragmentWithdrawalsTariffAndCommissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdrawals_tariff_and_commission is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPFRAGMENT: {
        if ("layout/help_fragment_0".equals(tag)) {
          return new HelpFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYANALYTICSFRAGMENT: {
        if ("layout/history_analytics_fragment_0".equals(tag)) {
          return new HistoryAnalyticsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_analytics_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYDETAILSFRAGMENT: {
        if ("layout/history_details_fragment_0".equals(tag)) {
          return new HistoryDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYFRAGMENT: {
        if ("layout/history_fragment_0".equals(tag)) {
          return new HistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYHEADERITEM: {
        if ("layout/history_header_item_0".equals(tag)) {
          return new HistoryHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYLISTITEM: {
        if ("layout/history_list_item_0".equals(tag)) {
          return new HistoryListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYOPERATION: {
        if ("layout/history_operation_0".equals(tag)) {
          return new HistoryOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYTRANSFERDIALOG: {
        if ("layout/history_transfer_dialog_0".equals(tag)) {
          return new HistoryTransferDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_transfer_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEALIFSHOPLAYOUT: {
        if ("layout/home_alif_shop_layout_0".equals(tag)) {
          return new HomeAlifShopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_alif_shop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEBLOCKLISTITEM: {
        if ("layout/home_block_list_item_0".equals(tag)) {
          return new HomeBlockListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_block_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECASHBACKSITEM: {
        if ("layout/home_cashbacks_item_0".equals(tag)) {
          return new HomeCashbacksItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_cashbacks_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENT: {
        // A view inflated from home_fragment with its expected tag returns a
        // HomeFragmentBindingImpl built on that view. The caller receives it typed as
        // ViewDataBinding and has to cast it to the binding type it expects.
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEINLINELISTITEM: {
        if ("layout/home_inline_list_item_0".equals(tag)) {
          return new HomeInlineListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_inline_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMELINKEDCARDLISTITEM: {
        if ("layout/home_linked_card_list_item_0".equals(tag)) {
          return new HomeLinkedCardListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_linked_card_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMINIAPPITEM: {
        if ("layout/home_miniapp_item_0".equals(tag)) {
          return new HomeMiniappItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_miniapp_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMYHOUSELISTITEM: {
        if ("layout/home_my_house_list_item_0".equals(tag)) {
          return new HomeMyHouseListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_my_house_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMENASIABORLAYOUT: {
        if ("layout/home_nasia_bor_layout_0".equals(tag)) {
          return new HomeNasiaBorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_nasia_bor_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEORDEREDCARDLISTITEM: {
        if ("layout/home_ordered_card_list_item_0".equals(tag)) {
          return new HomeOrderedCardListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_ordered_card_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESECTIONITEM: {
        if ("layout/home_section_item_0".equals(tag)) {
          return new HomeSectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_section_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETRANSFERSITEM: {
        if ("layout/home_transfers_item_0".equals(tag)) {
          return new HomeTransfersItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_transfers_item is invalid. Received: " + tag);
      }
      case  LAYOUT_IDENTDEMOFRAGMENT: {
        if ("layout/ident_demo_fragment_0".equals(tag)) {
          return new IdentDemoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ident_demo_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_IDENTIFICATIONBODYITEM: {
        // identification_body_item is id 150, the last of this block, since (150 - 1) / 50 = 2.
        if ("layout/identification_body_item_0".equals(tag)) {
          return new IdentificationBodyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for identification_body_item is invalid. Received: " + tag);
      }
    }
    // Ids 101 to 150 all have cases above, so this null is returned only for a direct call with an
    // id from another block.
    return null;
  }

  /**
   * Handles ids 151 to 200, the block whose number is 3: (151 - 1) / 50 = 3 and (200 - 1) / 50 =
   * 3.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Called only with ids 151 to 200, each covered by a case below.
    switch(internalId) {
      case  LAYOUT_IDENTIFICATIONREMAINDERPOPUP: {
        // First case of the block, id 151. As in the other blocks, a null tag cannot reach this
        // comparison, because getDataBinder throws before choosing a helper.
        if ("layout/identification_remainder_popup_0".equals(tag)) {
          return new IdentificationRemainderPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for identification_remainder_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_IDENTIFICATIONSUCCESSFRAGMENT: {
        if ("layout/identification_success_fragment_0".equals(tag)) {
          return new IdentificationSuccessFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for identification_success_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_IDENTIFICATIONTEXTVIEWHOLDER: {
        if ("layout/identification_text_view_holder_0".equals(tag)) {
          return new IdentificationTextViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for identification_text_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_IDENTIFICATIONUIHEADERITEM: {
        if ("layout/identification_ui_header_item_0".equals(tag)) {
          return new IdentificationUiHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for identification_ui_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEDIALOG: {
        if ("layout/image_dialog_0".equals(tag)) {
          return new ImageDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_INSTALLMENTWELCOMEDIALOG: {
        if ("layout/installment_welcome_dialog_0".equals(tag)) {
          return new InstallmentWelcomeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for installment_welcome_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDADVANTAGES: {
        if ("layout/item_card_advantages_0".equals(tag)) {
          return new ItemCardAdvantagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_advantages is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCASHACCOUNT: {
        if ("layout/item_cash_account_0".equals(tag)) {
          return new ItemCashAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cash_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTERMINAL: {
        if ("layout/item_terminal_0".equals(tag)) {
          return new ItemTerminalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_terminal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISADOCS: {
        if ("layout/item_visa_docs_0".equals(tag)) {
          return new ItemVisaDocsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visa_docs is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTAXESINFO: {
        if ("layout/items_taxes_info_0".equals(tag)) {
          return new ItemsTaxesInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for items_taxes_info is invalid. Received: " + tag);
      }
      case  LAYOUT_JIVOCHATFRAGMENT: {
        if ("layout/jivo_chat_fragment_0".equals(tag)) {
          return new JivoChatFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jivo_chat_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_KEYBOARDWRAPPER: {
        if ("layout/keyboard_wrapper_0".equals(tag)) {
          return new KeyboardWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for keyboard_wrapper is invalid. Received: " + tag);
      }
      case  LAYOUT_LANGUAGEITEM: {
        if ("layout/language_item_0".equals(tag)) {
          return new LanguageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for language_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMITSFRAGMENT: {
        if ("layout/limits_fragment_0".equals(tag)) {
          return new LimitsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for limits_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMITSLISTITEM: {
        if ("layout/limits_list_item_0".equals(tag)) {
          return new LimitsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for limits_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPFILTERITEM: {
        if ("layout/map_filter_item_0".equals(tag)) {
          return new MapFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPFRAGMENT: {
        if ("layout/map_fragment_0".equals(tag)) {
          return new MapFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPSEARCHITEM: {
        if ("layout/map_search_item_0".equals(tag)) {
          return new MapSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_search_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUITEM: {
        // menu_item has id 170, and (170 - 1) / 50 = 3 sends it here. Only the tag string is
        // compared, so any root view that carries layout/menu_item_0 passes, whatever layout it
        // was actually inflated from.
        if ("layout/menu_item_0".equals(tag)) {
          return new MenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MERCHANTINFODIALOG: {
        if ("layout/merchant_info_dialog_0".equals(tag)) {
          return new MerchantInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for merchant_info_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MERCHANTINFOLISTITEM: {
        if ("layout/merchant_info_list_item_0".equals(tag)) {
          return new MerchantInfoListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for merchant_info_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEHOLDER: {
        if ("layout/message_holder_0".equals(tag)) {
          return new MessageHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEITEMHOLDER: {
        if ("layout/message_item_holder_0".equals(tag)) {
          return new MessageItemHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_item_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_MYHOUSEPAYALLLISTITEM: {
        if ("layout/my_house_pay_all_list_item_0".equals(tag)) {
          return new MyHousePayAllListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_house_pay_all_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MYIDFULLDIALOG: {
        if ("layout/my_id_full_dialog_0".equals(tag)) {
          return new MyIdFullDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_id_full_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MYQRFRAGMENT: {
        if ("layout/my_qr_fragment_0".equals(tag)) {
          return new MyQrFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_qr_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSANDNOTIFICATIONSFRAGMENT: {
        if ("layout/news_and_notifications_fragment_0".equals(tag)) {
          return new NewsAndNotificationsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_and_notifications_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSFRAGMENT: {
        if ("layout/news_fragment_0".equals(tag)) {
          return new NewsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTITEM: {
        if ("layout/news_list_item_0".equals(tag)) {
          return new NewsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NODATALAYOUT: {
        if ("layout/nodata_layout_0".equals(tag)) {
          return new NodataLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nodata_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDEROFFICEBOTTOMSHEET: {
        if ("layout/order_office_bottomsheet_0".equals(tag)) {
          return new OrderOfficeBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_office_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDEREDCARDITEM: {
        if ("layout/ordered_card_item_0".equals(tag)) {
          return new OrderedCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ordered_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OTPFRAGMENT: {
        if ("layout/otp_fragment_0".equals(tag)) {
          return new OtpFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for otp_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEORDERVISA: {
        if ("layout/page_order_visa_0".equals(tag)) {
          return new PageOrderVisaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_order_visa is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMYHOUSELISTITEM: {
        if ("layout/pay_my_house_list_item_0".equals(tag)) {
          return new PayMyHouseListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_my_house_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTCONFIRMATIONITEM: {
        if ("layout/payment_confirmation_item_0".equals(tag)) {
          return new PaymentConfirmationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_confirmation_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTFRAGMENT: {
        if ("layout/payment_fragment_0".equals(tag)) {
          return new PaymentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTINFORMATIONITEM: {
        if ("layout/payment_information_item_0".equals(tag)) {
          return new PaymentInformationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_information_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTMETHODBOTTOMSHEET: {
        if ("layout/payment_method_bottom_sheet_0".equals(tag)) {
          return new PaymentMethodBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTMETHODFRAGMENT: {
        if ("layout/payment_method_fragment_0".equals(tag)) {
          return new PaymentMethodFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTMETHODLISTADDITEM: {
        if ("layout/payment_method_list_add_item_0".equals(tag)) {
          return new PaymentMethodListAddItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_list_add_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTMETHODLISTADDITEMUZ: {
        if ("layout/payment_method_list_add_item_uz_0".equals(tag)) {
          return new PaymentMethodListAddItemUzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_list_add_item_uz is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTMETHODLISTITEM: {
        if ("layout/payment_method_list_item_0".equals(tag)) {
          return new PaymentMethodListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PINFRAGMENT: {
        if ("layout/pin_fragment_0".equals(tag)) {
          return new PinFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PRAYTIMEBOTTOMDIALOG: {
        if ("layout/pray_time_bottom_dialog_0".equals(tag)) {
          return new PrayTimeBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pray_time_bottom_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PRAYTIMECITYLIST: {
        if ("layout/pray_time_city_list_0".equals(tag)) {
          return new PrayTimeCityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pray_time_city_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PRAYTIMEITEM: {
        if ("layout/pray_time_item_0".equals(tag)) {
          return new PrayTimeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pray_time_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRAYTIMELAYOUT: {
        if ("layout/pray_time_layout_0".equals(tag)) {
          return new PrayTimeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pray_time_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRAYTIMEPOPUP: {
        // pray_time_popup is id 200, the last of this block; pray_time_select_city, at 201, is in
        // internalGetViewDataBinding4.
        if ("layout/pray_time_popup_0".equals(tag)) {
          return new PrayTimePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pray_time_popup is invalid. Received: " + tag);
      }
    }
    // Ids 151 to 200 all have cases above, so getDataBinder never gets this null back.
    return null;
  }

  /**
   * Handles ids 201 to 250: (201 - 1) / 50 = 4 and (250 - 1) / 50 = 4.
   */
  private ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Called only with ids 201 to 250, each covered by a case below.
    switch(internalId) {
      case  LAYOUT_PRAYTIMESELECTCITY: {
        // First case of the block, id 201. It shares a name prefix with pray_time_popup in the
        // previous helper, but the two are matched only by number.
        if ("layout/pray_time_select_city_0".equals(tag)) {
          return new PrayTimeSelectCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pray_time_select_city is invalid. Received: " + tag);
      }
      case  LAYOUT_PRAYTIMESETTINGSFRAGMENT: {
        if ("layout/pray_time_settings_fragment_0".equals(tag)) {
          return new PrayTimeSettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pray_time_settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PREFIXBOTTOMDIALOG: {
        if ("layout/prefix_bottom_dialog_0".equals(tag)) {
          return new PrefixBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prefix_bottom_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PREFIXITEM: {
        if ("layout/prefix_item_0".equals(tag)) {
          return new PrefixItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prefix_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEUPLOADBOTTOMSHEET: {
        if ("layout/profile_upload_bottom_sheet_0".equals(tag)) {
          return new ProfileUploadBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_upload_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSDIALOG: {
        if ("layout/progress_dialog_0".equals(tag)) {
          return new ProgressDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMOCODEFRAGMENT: {
        if ("layout/promo_code_fragment_0".equals(tag)) {
          return new PromoCodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_code_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROVIDERFIELDEDITTEXTITEM: {
        if ("layout/provider_field_edittext_item_0".equals(tag)) {
          return new ProviderFieldEdittextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for provider_field_edittext_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROVIDERITEM: {
        if ("layout/provider_item_0".equals(tag)) {
          return new ProviderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for provider_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROVIDERLISTITEM: {
        if ("layout/provider_list_item_0".equals(tag)) {
          return new ProviderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for provider_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROVIDERSFRAGMENT: {
        if ("layout/providers_fragment_0".equals(tag)) {
          return new ProvidersFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for providers_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROVIDERSHEADERITEM: {
        if ("layout/providers_header_item_0".equals(tag)) {
          return new ProvidersHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for providers_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_QRATTOSCANNERFRAGMENT: {
        if ("layout/qr_atto_scanner_fragment_0".equals(tag)) {
          return new QrAttoScannerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_atto_scanner_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_QRSUCCESSFRAGMENT: {
        if ("layout/qr_success_fragment_0".equals(tag)) {
          return new QrSuccessFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_success_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_QRPAYMENTFRAGMENT: {
        if ("layout/qrpayment_fragment_0".equals(tag)) {
          return new QrpaymentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qrpayment_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_QRPAYMENTSUCCESSFRAGMENT: {
        if ("layout/qrpayment_success_fragment_0".equals(tag)) {
          return new QrpaymentSuccessFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qrpayment_success_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_QRSCANNERFRAGMENT: {
        if ("layout/qrscanner_fragment_0".equals(tag)) {
          return new QrscannerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qrscanner_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RECEIPTFRAGMENT: {
        if ("layout/receipt_fragment_0".equals(tag)) {
          return new ReceiptFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for receipt_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERLAYOUT: {
        if ("layout/recycler_layout_0".equals(tag)) {
          return new RecyclerLayoutBindingImpl(component, view);
        }
        // The message joins the tag by string concatenation, which calls its toString. A
        // non-String tag such as an Integer 5 would therefore read "The tag for recycler_layout is
        // invalid. Received: 5".
        throw new IllegalArgumentException("The tag for recycler_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RENAMEALERT: {
        if ("layout/rename_alert_0".equals(tag)) {
          return new RenameAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rename_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_REQUESTPERMISSIONDIALOG: {
        if ("layout/request_permission_dialog_0".equals(tag)) {
          return new RequestPermissionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for request_permission_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOTFRAGMENT: {
        if ("layout/root_fragment_0".equals(tag)) {
          return new RootFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for root_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SALOMCONDITIONLIST: {
        if ("layout/salom_condition_list_0".equals(tag)) {
          return new SalomConditionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for salom_condition_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SCANNERCARDFRAGMENT: {
        if ("layout/scanner_card_fragment_0".equals(tag)) {
          return new ScannerCardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scanner_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTCARDDIALOG: {
        if ("layout/select_card_dialog_0".equals(tag)) {
          return new SelectCardDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_card_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTCARDLIST: {
        if ("layout/select_card_list_0".equals(tag)) {
          return new SelectCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SENDIDENTIFICATIONDOCSFRAGMENT: {
        if ("layout/send_identification_docs_fragment_0".equals(tag)) {
          return new SendIdentificationDocsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for send_identification_docs_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSFRAGMENT: {
        if ("layout/settings_fragment_0".equals(tag)) {
          return new SettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPFRAGMENT: {
        if ("layout/sign_up_fragment_0".equals(tag)) {
          return new SignUpFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_up_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STORIESCATEGORYITEM: {
        if ("layout/stories_category_item_0".equals(tag)) {
          return new StoriesCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stories_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SUPPORTBOTTOMSHEETFRAGMENT: {
        if ("layout/support_bottom_sheet_fragment_0".equals(tag)) {
          return new SupportBottomSheetFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for support_bottom_sheet_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SUPPORTFRAGMENT: {
        if ("layout/support_fragment_0".equals(tag)) {
          return new SupportFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for support_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_THEMEBOTTOMSHEET: {
        if ("layout/theme_bottom_sheet_0".equals(tag)) {
          return new ThemeBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theme_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_TIPSSUCCESSFRAGMENT: {
        if ("layout/tips_success_fragment_0".equals(tag)) {
          return new TipsSuccessFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tips_success_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPPAYMENTITEM: {
        if ("layout/top_payment_item_0".equals(tag)) {
          return new TopPaymentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_payment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPUPCATEGORYFRAGMENT: {
        if ("layout/top_up_category_fragment_0".equals(tag)) {
          return new TopUpCategoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_up_category_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPUPTOALIFMOBIFIRSTFRAGMENT: {
        if ("layout/top_up_to_alif_mobi_first_fragment_0".equals(tag)) {
          return new TopUpToAlifMobiFirstFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_up_to_alif_mobi_first_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPUPTOALIFMOBIFRAGMENT: {
        if ("layout/top_up_to_alif_mobi_fragment_0".equals(tag)) {
          return new TopUpToAlifMobiFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_up_to_alif_mobi_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPUPTOALIFMOBISECONDFRAGMENT: {
        if ("layout/top_up_to_alif_mobi_second_fragment_0".equals(tag)) {
          return new TopUpToAlifMobiSecondFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_up_to_alif_mobi_second_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPUPWITHALIFCASHIERCITYSECTION: {
        if ("layout/top_up_with_alif_cashier_city_section_0".equals(tag)) {
          return new TopUpWithAlifCashierCitySectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_up_with_alif_cashier_city_section is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPUPWITHALIFCASHIERFRAGMENT: {
        if ("layout/top_up_with_alif_cashier_fragment_0".equals(tag)) {
          return new TopUpWithAlifCashierFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_up_with_alif_cashier_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPUPWITHTERMINALFRAGMENT: {
        if ("layout/top_up_with_terminal_fragment_0".equals(tag)) {
          return new TopUpWithTerminalFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_up_with_terminal_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPUPCATEGORYITEM: {
        if ("layout/topup_category_item_0".equals(tag)) {
          return new TopupCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topup_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANCHEDETAILFRAGMENT: {
        if ("layout/tranche_detail_fragment_0".equals(tag)) {
          return new TrancheDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tranche_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANCHEFRAGMENT: {
        if ("layout/tranche_fragment_0".equals(tag)) {
          return new TrancheFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tranche_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANCHEHEADERITEM: {
        if ("layout/tranche_header_item_0".equals(tag)) {
          return new TrancheHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tranche_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANCHEITEM: {
        if ("layout/tranche_item_0".equals(tag)) {
          return new TrancheItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tranche_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANCHESCHEDULEITEM: {
        if ("layout/tranche_schedule_item_0".equals(tag)) {
          return new TrancheScheduleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tranche_schedule_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSFERCATEGORYFRAGMENT: {
        if ("layout/transfer_category_fragment_0".equals(tag)) {
          return new TransferCategoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_category_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSFERCATEGORYITEM: {
        // transfer_category_item is id 250, the last of this block; transfer_category_list_item,
        // at 251, opens the next helper.
        if ("layout/transfer_category_item_0".equals(tag)) {
          return new TransferCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_category_item is invalid. Received: " + tag);
      }
    }
    // Ids 201 to 250 all have cases above, so a call from getDataBinder never ends here.
    return null;
  }

  /**
   * Handles block 5, which getDataBinder computes for ids 251 to 300. Only 251 to 282 are in use,
   * 32 ids in all, so this switch is the shortest of the six; new ids up to 300 would get their
   * cases here.
   */
  private ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Ids 251 to 277 follow the file-name order, and 278 to 282 are the five late layouts listed
    // after them.
    switch(internalId) {
      case  LAYOUT_TRANSFERCATEGORYLISTITEM: {
        // transfer_category_list_item is id 251, the first of this block: (251 - 1) / 50 = 5.
        if ("layout/transfer_category_list_item_0".equals(tag)) {
          return new TransferCategoryListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_category_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSFERINTERNATIONALCARDFRAGMENT: {
        // Id 252. Its tag differs from the one for 266 further down by one underscore and one
        // extra word, so the two checks cannot both pass for the same view.
        if ("layout/transfer_international_card_fragment_0".equals(tag)) {
          return new TransferInternationalCardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_international_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSFERMETHODBOTTOMSHEET: {
        if ("layout/transfer_method_bottomsheet_0".equals(tag)) {
          return new TransferMethodBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_method_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSFERMETHODBOTTOMSHEETITEM: {
        if ("layout/transfer_method_bottomsheet_item_0".equals(tag)) {
          return new TransferMethodBottomsheetItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_method_bottomsheet_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSFERMONEYSUCCESSFRAGMENT: {
        if ("layout/transfer_money_success_fragment_0".equals(tag)) {
          return new TransferMoneySuccessFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_money_success_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSFERNOCARDFRAGMENT: {
        if ("layout/transfer_no_card_fragment_0".equals(tag)) {
          return new TransferNoCardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_no_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSFERPAYMENTMETHODFRAGMENT: {
        if ("layout/transfer_payment_method_fragment_0".equals(tag)) {
          return new TransferPaymentMethodFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_payment_method_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSFERSUBCATEGORYFRAGMENT: {
        if ("layout/transfer_subcategory_fragment_0".equals(tag)) {
          return new TransferSubcategoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_subcategory_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSFERTOCARDFINALPHASEFRAGMENT: {
        if ("layout/transfer_to_card_final_phase_fragment_0".equals(tag)) {
          return new TransferToCardFinalPhaseFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_to_card_final_phase_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSFERTOCARDFRAGMENT: {
        if ("layout/transfer_to_card_fragment_0".equals(tag)) {
          return new TransferToCardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_to_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSFERTOCARDINITIALPHASEFRAGMENT: {
        if ("layout/transfer_to_card_initial_phase_fragment_0".equals(tag)) {
          return new TransferToCardInitialPhaseFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_to_card_initial_phase_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSFERTOCARDRECEIVERINFOFRAGMENT: {
        if ("layout/transfer_to_card_receiver_info_fragment_0".equals(tag)) {
          return new TransferToCardReceiverInfoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_to_card_receiver_info_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSFERVKONTAKTECONFIRMFRAGMENT: {
        if ("layout/transfer_v_kontakte_confirm_fragment_0".equals(tag)) {
          return new TransferVKontakteConfirmFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_v_kontakte_confirm_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSFERVKONTAKTEPAYMENTFRAGMENT: {
        if ("layout/transfer_v_kontakte_payment_fragment_0".equals(tag)) {
          return new TransferVKontaktePaymentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_v_kontakte_payment_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSFERVKINITIALFRAGMENT: {
        if ("layout/transfer_vk_initial_fragment_0".equals(tag)) {
          return new TransferVkInitialFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_vk_initial_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSFERINTERNATIONALCARDPAYMENTFRAGMENT: {
        // Id 266, tag layout/transferinternational_card_payment_fragment_0 with the first two
        // words joined. A view tagged layout/transfer_international_card_fragment_0 reaching this
        // case is rejected and named in the exception.
        if ("layout/transferinternational_card_payment_fragment_0".equals(tag)) {
          return new TransferinternationalCardPaymentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transferinternational_card_payment_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSHVIEWHOLDER: {
        if ("layout/transh_view_holder_0".equals(tag)) {
          return new TranshViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transh_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_VIRTUALCARDFRAGMENT: {
        if ("layout/virtual_card_fragment_0".equals(tag)) {
          return new VirtualCardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for virtual_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VISAHOLDER: {
        if ("layout/visa_holder_0".equals(tag)) {
          return new VisaHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for visa_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_VISAORDERFRAGMENT: {
        if ("layout/visa_order_fragment_0".equals(tag)) {
          return new VisaOrderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for visa_order_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VISARESTRICTIONSFRAGMENT: {
        if ("layout/visa_restrictions_fragment_0".equals(tag)) {
          return new VisaRestrictionsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for visa_restrictions_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETSDIALOG: {
        if ("layout/wallets_dialog_0".equals(tag)) {
          return new WalletsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallets_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBKITFRAGMENT: {
        if ("layout/webkit_fragment_0".equals(tag)) {
          return new WebkitFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webkit_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WELCOMEFRAGMENT: {
        if ("layout/welcome_fragment_0".equals(tag)) {
          return new WelcomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for welcome_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WELCOMELANGUAGEBOTTOMSHEET: {
        if ("layout/welcome_language_bottom_sheet_0".equals(tag)) {
          return new WelcomeLanguageBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for welcome_language_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_WELCOMELANGUAGEITEM: {
        if ("layout/welcome_language_item_0".equals(tag)) {
          return new WelcomeLanguageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for welcome_language_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WITHDRAWALSBOTTOMDIALOGTARRIF: {
        if ("layout/withdrawals_bottom_dialog_tarrif_0".equals(tag)) {
          return new WithdrawalsBottomDialogTarrifBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for withdrawals_bottom_dialog_tarrif is invalid. Received: " + tag);
      }
      case  LAYOUT_RAMADANTIMELAYOUT: {
        if ("layout/ramadan_time_layout_0".equals(tag)) {
          // This and the next four bindings are written with fully qualified names because the
          // import list at the top does not include them; they belong to the same databinding
          // package as the imported ones and are constructed the same way.
          return new tj.alif.mobi.databinding.RamadanTimeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ramadan_time_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEPOSITFRAGMENT: {
        if ("layout/deposit_fragment_0".equals(tag)) {
          // deposit_fragment is id 279. Like the other late layouts, it needs its put in the
          // static block, its constant and this case; without the put, getDataBinder returns null
          // before reaching here.
          return new tj.alif.mobi.databinding.DepositFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deposit_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DEPOSITVIEWHOLDER: {
        if ("layout/deposit_view_holder_0".equals(tag)) {
          return new tj.alif.mobi.databinding.DepositViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deposit_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTVIEWHOLDER: {
        if ("layout/account_view_holder_0".equals(tag)) {
          // account_view_holder is id 281; (281 - 1) / 50 = 5 sends it to this helper, so its case
          // must stay here even though its name would sort near the front.
          return new tj.alif.mobi.databinding.AccountViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_OPENDEPOSITLAYOUT: {
        if ("layout/open_deposit_layout_0".equals(tag)) {
          // open_deposit_layout is id 282, the highest in use and the last case of the last
          // helper.
          return new tj.alif.mobi.databinding.OpenDepositLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for open_deposit_layout is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id outside 251 to 282.
    return null;
  }

  /**
   * Entry point for a single root view. An id missing from the table returns null without touching
   * the view. For a known id the view must have a non-null tag, and the helper for block
   * (internalId - 1) / 50 either builds the binding or throws if the tag names another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, which is why no internal id is 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts from other packages skip straight to the final return null here, before the tag is
    // read, so their views need no particular tag for this mapper.
    if(internalId > 0) {
      // view must not be null: getTag is called on it with no check, so a null view with a known
      // layout id raises NullPointerException.
      Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises a plain RuntimeException, not the IllegalArgumentException the
        // helpers throw for a wrong tag, so a caller catching only IllegalArgumentException will
        // not catch this case.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the ids into blocks of 50. Id 1 gives 0, id 50 gives 49 / 50 = 0,
      // id 51 gives 1, id 200 gives 3, id 201 gives 4 and id 282 gives 281 / 50 = 5. Subtracting 1
      // first keeps each multiple of 50 in the block below it.
      switch((internalId - 1) / 50) {
        case 0: {
          // Block 0, ids 1 to 50.
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, internalId, tag);
        }
        case 5: {
          // Block 5 covers 251 to 300, of which 251 to 282 are in use; any block number above 5
          // has no case and falls through to the null below.
          return internalGetViewDataBinding5(component, view, internalId, tag);
        }
      }
    }
    // Reached for layout ids not in the table, and for any internal id whose block number has no
    // case, which none of the current 282 ids produces.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. For a known id it checks that the
   * first view has a tag; after that it returns null for every input, whether or not the layout is
   * in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // A null or empty array returns null before the table is read, which also keeps views[0]
      // below from indexing an empty array.
      return null;
    }
    // The same lookup as the single-view method: 0 means the layout is not in this table, and then
    // no view is examined at all.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only views[0] is checked. A null first element raises NullPointerException, and the tags
      // of later elements are never read.
      Object tag = views[0].getTag();
      if(tag == null) {
        // Throws for a known layout whose first view has no tag, even though the method would
        // return null anyway if the tag were present.
        throw new RuntimeException("view must have a tag");
      }
    }
    // None of the layouts here binds several root views, so only the tag is checked.
    return null;
  }

  /**
   * Returns 0 for every tag string, including ones the helpers accept, such as
   * layout/activity_home_0. The table maps only from resource id to internal id, so this mapper
   * offers no lookup from tag to layout.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every localId; this class keeps no table from binding-variable ids to names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Builds a new list on each call, holding fresh instances of 34 other mappers, so callers that
   * ask more than once receive separate objects each time.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // 34 is the initial capacity and equals the number of add calls below, so the list is filled
    // without growing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(34);
    // The first entry is the data binding library's own base-adapters mapper. Every entry, this
    // one included, is created with a no-argument constructor, and the list keeps the order of the
    // add calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fensanix.sdk.DataBinderMapperImpl());
    result.add(new tj.abubakr.maps.DataBinderMapperImpl());
    result.add(new tj.alif.frequenttransfers.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.bml.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.core.ui.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.favorites.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.limits.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.miniapp.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.subscription.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.tj.alifservices.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.tj.auth.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.tj.bank.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.tj.cards.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.tj.cashbacks.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.tj.currency.currency_presentation.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.tj.deposits.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.tj.favorites.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.tj.history.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.tj.identification.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.tj.main.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.tj.transfers.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.uz.history.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.feature.uz.myid.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.home.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.main.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.navigationapi.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.onboarding.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.profile.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.providers.payment_mobile.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.salom.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.showqr.DataBinderMapperImpl());
    result.add(new tj.alif.mobi.uzatto.DataBinderMapperImpl());
    result.add(new tj.alif.paymentmethods.DataBinderMapperImpl());
    // The list is returned as built; this class never queries these mappers itself, so a layout it
    // answers with null is bound only if a caller consults them.
    return result;
  }
}

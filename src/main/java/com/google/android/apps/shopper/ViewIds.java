package com.google.android.apps.shopper;

/**
 * View ids under the names the newer screens use.
 */
public final class ViewIds {
  public static final int declineButton = R.id.declineButton;
  public static final int shopping_list_item_image = R.id.shopping_list_item_image;
  public static final int shopping_list_item_name = R.id.shopping_list_item_name;
  public static final int upgradeButton = R.id.upgradeButton;
  public static final int upgradeMessage = R.id.upgradeMessage;
  public static final int widgetCaptureButton = R.id.widgetCaptureButton;
  public static final int widgetLaunchButton = R.id.widgetLaunchButton;
  public static final int widgetSearchButton = R.id.widgetSearchButton;
  public static final int widgetVoiceButton = R.id.widgetVoiceButton;

  public static final int titleBar = R.id.titleBar;
  public static final int title_bar_title = R.id.title_bar_title;
  public static final int title_bar_back = R.id.title_bar_back;
  public static final int title_bar_menu = R.id.title_bar_menu;
  public static final int navigationLabel = R.id.navigationLabel;
  public static final int tourContainer = R.id.tourContainer;
  public static final int tourButton = R.id.tourButton;
  public static final int menuHint = R.id.menuHint;
  public static final int groupActionBar = R.id.groupActionBar;
  public static final int groupNoActionBar = R.id.groupNoActionBar;
  public static final int groupExtras = R.id.groupExtras;
  public static final int menuSearch = R.id.menuSearch;
  public static final int menuCapture = R.id.menuCapture;
  public static final int menuShop = R.id.menuShop;
  public static final int menuSales = R.id.menuSales;
  public static final int menuHistory = R.id.menuHistory;
  public static final int menuShoppingList = R.id.menuShoppingList;
  public static final int menuMyOrders = R.id.menuMyOrders;
  public static final int menuCatalogs = R.id.menuCatalogs;
  public static final int menuNotifications = R.id.menuNotifications;
  public static final int menuRefresh = R.id.menuRefresh;
  public static final int menuLocation = R.id.menuLocation;
  public static final int menuHome = R.id.menuHome;
  public static final int menuPreferences = R.id.menuPreferences;
  public static final int menuHelp = R.id.menuHelp;
  public static final int menuFeedback = R.id.menuFeedback;
  public static final int menuAbout = R.id.menuAbout;
  public static final int menuAction = R.id.menuAction;

  private ViewIds() {
  }

  // Circulars.
  public static final int fragmentContainer = R.id.fragmentContainer;
  public static final int circularCategoryName = R.id.circularCategoryName;
  public static final int circularCategoryCount = R.id.circularCategoryCount;
  public static final int categoryHeader = R.id.categoryHeader;
  public static final int categoryHeaderAction = R.id.categoryHeaderAction;
  public static final int headerToggle = R.id.headerToggle;
  public static final int categoryTitle = R.id.categoryTitle;
  public static final int offerGrid = R.id.offerGrid;
  public static final int categoryFooter = R.id.categoryFooter;
  public static final int circularLogo = R.id.circularLogo;
  public static final int offerSnippet = R.id.offerSnippet;
  public static final int offerTerms = R.id.offerTerms;
  public static final int circularOfferImage = R.id.circularOfferImage;
  public static final int circularOfferTitle = R.id.circularOfferTitle;
  public static final int circularOfferPrice = R.id.circularOfferPrice;
  public static final int aQ = R.id.circularOfferDetailsFragment;
  public static final int bB = R.id.loading;
  public static final int bl = R.id.circularOfferImages;
  public static final int ab = R.id.circularOfferTitle;
  public static final int ac = R.id.circularOfferMerchant;
  public static final int aa = R.id.circularOfferMerchantFooter;
  public static final int Z = R.id.circularOfferPrice;
  public static final int at = R.id.circularOfferDescription;
  public static final int as = R.id.circularOfferDescriptionLabel;
  public static final int dh = R.id.circularOfferSavings;
  public static final int di = R.id.circularOfferRestrictions;
  public static final int dj = R.id.circularOfferTerms;
  public static final int fD = R.id.circularOfferExpand;
  public static final int fE = R.id.circularOfferDividerTop;
  public static final int fy = R.id.circularOfferDivider;
  public static final int fA = R.id.circularOfferDetails;
  public static final int fz = R.id.circularOfferDisclaimer;
  public static final int fC = R.id.circularOfferExpiration;
  public static final int fB = R.id.circularOfferLink;
  public static final int dg = R.id.circularOfferQuantity;
  public static final int gj = R.id.circularChildOffers;
  public static final int gi = R.id.circularChildOffersTitle;
  public static final int dD = R.id.circularOfferButton;
  public static final int childOfferList = R.id.childOfferList;
  public static final int mapContainer = R.id.mapContainer;
  public static final int offerDetail = R.id.offerDetail;
  public static final int offerKeyLines = R.id.offerKeyLines;
  public static final int offerMerchantTitle = R.id.offerMerchantTitle;
  public static final int offerLargestDeal = R.id.offerLargestDeal;
}

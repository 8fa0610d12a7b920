/*
 * Provides static helpers for an Android module: reading the platform API level of the running
 * device, converting density-independent pixels to whole physical pixels, and turning a numeric
 * MCC/MNC code into a short carrier display name. The name lookup scans a fixed two-dimensional
 * string table row by row. It compares the decimal text of the given int with each row's code
 * column and returns that row's name cut to nine characters, or an empty string when no row
 * matches. A separate map ties a few China codes to string resource ids from StringIds. Both
 * structures are built during class initialization and no method here changes them afterwards, so
 * the helpers need no particular call order.
 */
package com.brimetia.iosmodule.carrier;

import android.content.Context;

import com.brimetia.iosmodule.StringIds;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static and the class holds no per-object state, so each method can be called
 * without an instance. For maintainers adding table rows: the lookup is an exact text match
 * against the decimal form of an int, so a code cell must be spelled as Integer.toString would
 * print it. That means digits only, with no spaces and no leading zero, and the code may be five,
 * six or seven digits long as the existing rows show. Row order also matters, because the first
 * matching row wins. The name cell must not be null, since getCarrierName calls length() on it.
 */
public class CarrierUtils {

    /**
     * Carrier name string ids keyed by the MCC/MNC code as an int. It is filled once in the static
     * initializer and not changed after that.
     */
    private static final Map<Integer, Integer> carrierNameIds = new HashMap<>();

    /**
     * Returns the API level of the Android platform the process is running on, read straight from
     * Build.VERSION.SDK_INT. It takes no arguments and has no side effects.
     */
    public static int getSdkVersion() {
        // The field is a constant of the running system, so repeated calls within one process
        // return the same number, and nothing is cached in this class.
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * Converts a length in density-independent pixels to a whole number of physical pixels for the
     * display described by the context's resources. The context must not be null, because its
     * resources are read before any arithmetic. Any float dp is accepted, and the result is an int
     * pixel count.
     */
    public static int dpToPx(Context context, float dp) {
        // The density comes from the current display metrics of the context's resources, so the
        // result follows the screen configuration at call time. The density is a scale factor
        // where 1.0 is the baseline screen and denser screens use larger values such as 2.0 or
        // 3.0.
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating, when
        // the product is not negative. For example, 10 dp at density 1.5 gives 15.0 + 0.5 = 15.5,
        // which casts to 15. With 3 dp at density 2.625, 7.875 + 0.5 = 8.375 casts to 8, where
        // plain truncation would give 7. The cast drops the fraction toward zero, so this half-up
        // rounding holds only for a non-negative dp * density.
        return (int) (dp * density + 0.5f);
    }

    /*
     * Carrier table: each row holds the MCC/MNC code (3 digit Mobile Country
     * Code followed by the Mobile Network Code), the carrier name and the
     * country code.
     */

    private static final String[][] carrierTable = {

            // Greece 202
            { "20201", "Cosmote", "GR" }, { "20205", "Vodafone GR", "GR" },
            { "20210", "TELESTET", "GR" },
            // Netherlands 204
            { "20404", "Vodafone NL", "NL" }, { "20408", "KPN", "NL" },
            { "20412", "O2 - NL", "NL" }, { "20416", "Ben", "NL" },
            { "20420", "dutchtone", "NL" },
            // Belgium 206
            { "20601", "Proximus", "BE" }, { "20610", "Mobistar", "BE" },
            { "20620", "Orange", "BE" },
            // France 208
            { "20801", "Orange", "FR" }, { "20810", "SFR", "FR" },
            { "20820", "BOUYGTEL", "FR" },
            // Andorra 213
            { "21303", "Mobiland", "AD" },
            // Spain 214
            { "21401", "Vodafone E", "ES" }, { "21402", "MoviStar", "ES" },
            { "21403", "AMENA", "ES" }, { "21404", "Xfera", "ES" },
            { "21407", "MoviStar", "ES" },
            // Hungary
            { "21601", "Pannon GSM", "HU" }, { "21630", "Westel", "HU" },
            { "21670", "Vodafone", "HU" },
            // Bosnia and Herzegovina 218
            { "21803", "ERONET", "BA" }, { "21805", "Mobilna Srpska", "BA" },
            { "21890", "GSM BiH", "BA" },
            // Croatia 219
            { "21901", "CRONET", "HR" }, { "21910", "VIP", "HR" },
            // Yugoslavia 220
            { "22001", "MOBTEL", "YU" }, { "22002", "ProMonte", "YU" },
            { "22003", "Telekom Srbija", "YU" }, { "22004", "MONET", "YU" },
            // Italy 222
            { "22201", "TIM", "IT" }, { "22210", "Vodafone IT", "IT" },
            { "22288", "WIND", "IT" }, { "22298", "Blu SpA", "IT" },
            // Romania 226
            { "22601", "CONNEX", "RO" }, { "22603", "Cosmorom", "RO" },
            { "22610", "dialog", "RO" },
            // Switzerland 228
            { "22801", "Swiss GSM", "CH" }, { "22802", "sunrise", "CH" },
            { "22803", "Orange", "CH" },
            // Czech Republic 230
            { "23001", "PAEGAS", "CZ" }, { "23002", "EUROTEL", "CZ" },
            { "23003", "OSKAR", "CZ" },
            // Slovakia 231
            { "23101", "GLOBTEL", "SK" }, { "23102", "EUROTEL", "SK" },
            // Austria 232
            { "23201", "A1", "AT" }, { "23203", "T-Mobile", "AT" },
            { "23205", "ONE", "AT" }, { "23207", "tele.ring", "AT" },
            // United Kingdom 234
            { "23410", "O2 - UK", "GB" }, { "23415", "Vodafone", "GB" },
            { "23430", "T-Mobile UK", "GB" }, { "23431", "T-Mobile UK", "GB" },
            { "23432", "T-Mobile UK", "GB" }, { "23433", "Orange", "GB" },
            { "23450", "JT GSM", "GB" }, { "23455", "GUERNSEY TEL", "GB" },
            { "23458", "MANX", "GB" },
            // Denmark 238
            { "23801", "TDK-MOBIL", "DK" }, { "23802", "SONOFON", "DK" },
            { "23820", "Telia", "DK" }, { "23830", "Orange", "DK" },
            // Sweden 240
            { "24001", "Telia S", "SE" }, { "24007", "IQ", "SE" },
            { "24008", "Vodafone", "SE" },
            // Norway 242
            { "24201", "TELENOR", "NO" }, { "24202", "NetCom", "NO" },
            // Finland 244
            { "24403", "Telia", "FI" }, { "24405", "RADIOLINJA", "FI" },
            { "24409", "FINNET", "FI" }, { "24412", "2G", "FI" },
            { "24414", "AMT", "FI" }, { "24491", "SONERA", "FI" },
            // Lithuania 246
            { "24601", "OMNITEL", "LT" }, { "24602", "Bite GSM", "LT" },
            { "24603", "TELE2", "LT" },
            // Latvia 247
            { "24701", "LMT GSM", "LV" }, { "24702", "BALTCOM", "LV" },
            // Estonia 248
            { "24801", "EMT GSM", "EE" }, { "24802", "RLE", "EE" },
            { "24803", "Q GSM", "EE" },
            // Russian Federation 250
            { "25001", "MTS", "RU" }, { "25002", "NorthWest GSM", "RU" },
            { "25003", "NCC", "RU" }, { "25005", "SCS", "RU" },
            { "25007", "SMARTS", "RU" }, { "25010", "DTC", "RU" },
            { "25011", "Orensot", "RU" }, { "25012", "Far East", "RU" },
            { "25013", "Kuban GSM", "RU" }, { "25016", "NTC", "RU" },
            { "25017", "Ermak RMS", "RU" }, { "25028", "EXTEL", "RU" },
            { "25039", "Uraltel", "RU" }, { "25044", "NC-GSM", "RU" },
            { "25091", "Sonic Duo", "RU" }, { "25092", "Primtel", "RU" },
            { "25093", "JSC Telecom XXI", "RU" }, { "25099", "Bee Line", "RU" },
            // Ukraine 255
            { "25501", "UMC", "UA" }, { "25502", "WellCOM", "UA" },
            { "25503", "Kyivstar", "UA" }, { "25505", "Golden Telecom", "UA" },
            // Belarus 257
            { "25701", "VELCOM", "BY" },
            // Moldova 259
            { "25901", "VOXTEL", "MD" }, { "25902", "MOLDCELL", "MD" },
            // Poland 260
            { "26001", "Plus GSM", "PL" }, { "26002", "Era GSM", "PL" },
            { "26003", "IDEA", "PL" },
            // Germany 262
            { "26201", "T-Mobile", "DE" }, { "26202", "Vodafone D2", "DE" },
            { "26203", "E-Plus", "DE" }, { "26207", "O2 - DE", "DE" },
            { "26213", "Mobilcom", "DE" },
            // Gibraltar 266
            { "26601", "GIBTEL", "GI" },
            // Portugal 268
            { "26801", "Vodafone", "PT" }, { "26803", "OPTIMUS", "PT" },
            { "26806", "TMN", "PT" },
            // Luxembourg 270
            { "27001", "LUXGSM", "LU" }, { "27077", "TANGO", "LU" },
            // Ireland 272
            { "27201", "Vodafone IRL", "IE" }, { "27202", "O2 - IRL", "IE" },
            { "27203", "METEOR", "IE" },
            // Iceland 274
            { "27401", "SIMINN", "IS" }, { "27402", "TAL", "IS" },
            { "27404", "Viking", "IS" },
            // Albania 276
            { "27601", "AMC", "AL" }, { "27602", "Vodafone", "AL" },
            // Malta 278
            { "27801", "Vodafone Malta", "MT" },
            { "27821", "go mobile", "MT" },
            // Cyprus 280
            { "28001", "CYTAGSM", "CY" },
            // Georgia 282
            { "28201", "GEOCELL", "GE" }, { "28202", "Magti GSM", "GE" },
            { "28203", "GEO 03", "GE" },
            // Armenia 283
            { "28301", "ARMGSM", "AM" },
            // Bulgaria 284
            { "28401", "M-TEL GSM", "BG" },
            // Turkey 286
            { "28601", "TURKCELL", "TR" }, { "28602", "TELSIM", "TR" },
            { "28603", "ARIA", "TR" }, { "28604", "AYCELL", "TR" },
            // Faroe Islands 288
            { "28801", "FT GSM", "FO" },
            // Greenland 290
            { "29001", "TELE Greenland", "GR" },
            // Slovenia 293
            { "29340", "SI.MOBIL", "SI" }, { "29341", "MOBITEL", "SI" },
            // Macedonia 294
            { "29401", "MOBIMAK", "MK" },
            // Liechtenstein 295
            { "29501", "TELECOM", "LI" }, { "29502", "MONTEL", "LI" },
            { "29505", "FL1", "LI" }, { "29577", "LI TANGO", "LI" },
            // Canada 302
            { "30237", "Microcell", "CA" }, { "30272", "Rogers AT&T", "CA" },
            // United States 310
            { "31001", "Cellnet", "US" }, { "3160100", "Sprint", "US" },
            { "31011", "Wireless 2000", "US" }, { "31015", "Cingular", "US" },
            { "31016", "T-Mobile", "US" }, { "31017", "Cingular", "US" },
            { "31018", "Cingular", "US" }, { "31020", "T-Mobile", "US" },
            { "31021", "T-Mobile", "US" }, { "31022", "T-Mobile", "US" },
            { "31023", "T-Mobile", "US" }, { "31024", "T-Mobile", "US" },
            { "31025", "T-Mobile", "US" }, { "31026", "T-Mobile", "US" },
            { "31027", "T-Mobile", "US" }, { "31031", "T-Mobile", "US" },
            { "310026", "T-Mobile", "US" }, { "310160", "T-Mobile", "US" },
            { "310200", "T-Mobile", "US" }, { "310210", "T-Mobile", "US" },
            { "310220", "T-Mobile", "US" }, { "310230", "T-Mobile", "US" },
            { "310240", "T-Mobile", "US" }, { "310250", "T-Mobile", "US" },
            { "310260", "T-Mobile", "US" }, { "310270", "T-Mobile", "US" },
            { "310280", "T-Mobile", "US" }, { "310290", "T-Mobile", "US" },
            { "310310", "T-Mobile", "US" }, { "310330", "T-Mobile", "US" },
            { "310580", "T-Mobile", "US" }, { "310660", "T-Mobile", "US" },
            { "310800", "T-Mobile", "US" },
            // AT&T Wireless
            { "310038", "AT&T", "US" }, { "310090", "AT&T", "US" },
            { "310150", "AT&T", "US" }, { "310170", "AT&T", "US" },
            { "310410", "AT&T", "US" }, { "310560", "AT&T", "US" },
            { "310680", "AT&T", "US" },
            // Verizon
            { "310004", "Verizon", "US" }, { "310012", "Verizon", "US" },
            { "310120", "Sprint", "US" }, { "31034", "WestLink", "US" },
            { "31035", "Carolina", "US" }, { "31038", "AT&T", "US" },
            { "3104101", "AT&T", "US" },
            { "31041", "Cingular", "US" }, { "2040438", "Verizon", "US" },
            { "31046", "TMP Corp", "US" }, { "31058", "T-Mobile", "US" },
            { "31061", "Epic Touch", "US" }, { "31063", "AmeriLink", "US" },
            { "31064", "Einstein PCS", "US" }, { "31066", "T-Mobile", "US" },
            { "31067", "Wireless 2000", "US" }, { "31068", "NPI Wireless", "US" },
            { "31069", "Conestoga", "US" }, { "31074", "Telemetrix", "US" },
            { "31076", "PTSI", "US" }, { "31077", "Iowa Wireless", "US" },
            { "31078", "Airlink PCS", "US" }, { "31079", "PinPoint", "US" },
            { "31080", "T-Mobile", "US" }, { "31098", "AWS", "US" },

            // United States
            { "31114", "Sprocket", "UNKNOWN_COUNTRY_CODE" },
            { "31601", "Nextel", "UNKNOWN_COUNTRY_CODE" },
            // Jamaica 338
            { "33805", "Digicel", "JM" },
            // French West Indies 340
            { "34001", "Orange ", "FW" }, { "34020", "Bouygues", "FW" },
            // Antigua and Barbuda 344
            { "34430", "APUA PCS", "AG" },
            // Bermuda 350
            { "35001", "Telecom", "BM" },
            // Netherlands Antilles 362
            { "36251", "Telcell GSM", "AN" },
            // Cuba 368
            { "36801", "C_Com", "CU" },
            // Dominican Republic 370
            { "37001", "Orange", "DO" },
            // Azerbaijan 400
            { "40001", "AZERCELL GSM", "AZ" },
            { "40002", "BAKCELL GSM 2000", "AZ" },
            // Kazakhstan 401
            { "40101", "K-MOBILE", "KZ" },
            { "40102", "K'CELL", "KZ" },
            // India 404
            { "40401", "Hutch", "IN" }, { "40402", "Airtel", "IN" },
            { "40403", "Airtel", "IN" }, { "40404", "IDEA", "IN" },
            { "40405", "Hutch", "IN" }, { "40407", "IDEA", "IN" },
            { "40409", "Reliance", "IN" }, { "40410", "Airtel", "IN" },
            { "40411", "Hutch", "IN" }, { "40412", "IDEA", "IN" },
            { "40413", "Hutch", "IN" }, { "40414", "Spice", "IN" },
            { "40415", "Hutch", "IN" }, { "40416", "Airtel", "IN" },
            { "40418", "Reliance", "IN" }, { "40419", "IDEA", "IN" },
            { "40420", "Hutch", "IN" }, { "40421", "BPL Mobile", "IN" },
            { "40422", "IDEA", "IN" }, { "40424", "IDEA", "IN" },
            { "40427", "Hutch", "IN" }, { "40429", "Aircel", "IN" },
            { "40430", "Hutch", "IN" }, { "40431", "Airtel", "IN" },
            { "40434", "Cellone", "IN" }, { "40436", "Reliance", "IN" },
            { "40437", "Aircel", "IN" }, { "40438", "Cellone", "IN" },
            { "40440", "Airtel", "IN" }, { "40441", "RPG", "IN" },
            { "40443", "Hutch", "IN" }, { "40444", "Spice", "IN" },
            { "40445", "Airtel", "IN" }, { "40446", "Hutch", "IN" },
            { "40449", "Airtel", "IN" }, { "40450", "Reliance", "IN" },
            { "40451", "Cellone", "IN" }, { "40452", "Reliance", "IN" },
            { "40453", "Cellone", "IN" }, { "40454", "Cellone", "IN" },
            { "40455", "Cellone", "IN" }, { "40456", "IDEA", "IN" },
            { "40457", "Cellone", "IN" }, { "40458", "Cellone", "IN" },
            { "40459", "Cellone", "IN" }, { "40460", "Hutch", "IN" },
            { "40462", "Cellone", "IN" }, { "40464", "Cellone", "IN" },
            { "40466", "Cellone", "IN" }, { "40467", "Reliance", "IN" },
            { "40468", "DOLPHIN", "IN" }, { "40469", "MTNL", "IN" },
            { "40470", "Airtel", "IN" }, { "40471", "Cellone", "IN" },
            { "40472", "Cellone", "IN" }, { "40473", "Cellone", "IN" },
            { "40474", "Cellone", "IN" }, { "40475", "Cellone", "IN" },
            { "40476", "Cellone", "IN" }, { "40477", "Cellone", "IN" },
            { "40478", "IDEA", "IN" }, { "40479", "Cellone", "IN" },
            { "40480", "Cellone", "IN" }, { "40481", "Cellone", "IN" },
            { "40482", "IDEA", "IN" }, { "40483", "Reliance", "IN" },
            { "40484", "Hutch", "IN" }, { "40485", "Reliance", "IN" },
            { "40486", "Hutch", "IN" }, { "40487", "IDEA", "IN" },
            { "40488", "Hutch", "IN" }, { "40489", "IDEA", "IN" },
            { "40490", "Airtel", "IN" }, { "40492", "Airtel", "IN" },
            { "40493", "Airtel", "IN" }, { "40494", "Airtel", "IN" },
            { "40495", "Airtel", "IN" }, { "40496", "Airtel", "IN" },
            { "40497", "Airtel", "IN" }, { "40498", "Airtel", "IN" },
            { "40551", "Airtel", "IN" }, { "40552", "Airtel", "IN" },
            { "40553", "Airtel", "IN" }, { "40554", "Airtel", "IN" },
            { "40555", "Airtel", "IN" }, { "40556", "Airtel", "IN" },
            { "40566", "Hutch", "IN" }, { "40567", "Hutch", "IN" },
            // Pakistan 410
            { "41001", "Mobilink", "PK" },
            // Sri Lanka 413
            { "41302", "DIALOG", "LK" }, { "41303", "CELLTEL", "LK" },
            // Myanmar 414
            { "41401", "MM 900", "MM" },
            // Lebanon 415
            { "41501", "Cellis", "LB" }, { "41503", "LibanCell", "LB" },
            // Jordan 416
            { "41601", "Fastlink", "JO" }, { "41677", "MobileCom", "JO" },
            // Syria 417
            { "41702", "Spacetel", "SY" }, { "41709", "MOBILE SYRIA", "SY" },
            // Kuwait 419
            { "41902", "MTCNet", "KW" }, { "41903", "WATANIYA", "KW" },
            // Saudi Arabia 420
            { "42001", "Al-Jawal", "SA" }, { "42007", "EAE", "SA" },
            // Yemen 421
            { "42102", "Spacetel", "YE" },
            // Oman 422
            { "42202", "OMAN MOBILE", "OM" },
            // United Arab Emirates 424
            { "42402", "ETISALAT", "AE" },
            // Israel 425
            { "42501", "Orange", "IL" }, { "42505", "JAWWAL", "IL" },
            // Bahrain 426
            { "42601", "MOBILE PLUS", "BH" },
            // Qatar 427
            { "42701", "QATARNET", "QA" },
            // Mongolia 428
            { "42899", "MobiCom", "MN" },
            // Nepal 429
            { "42901", "NTC", "NP" },
            // Iran 432
            { "43211", "TCI", "IR" }, { "43214", "KISH", "IR" },
            // Uzbekistan 434
            { "43401", "Buztel", "UZ" }, { "43402", "Uzmacom", "UZ" },
            { "43404", "UZB DAEWOO-GSM", "UZ" }, { "43405", "Coscom", "UZ" },
            // Kyrgyzstan 437
            { "43701", "BITEL", "KG" },
            // Turkmenistan 438
            { "43801", "BCTI", "TM" },
            // Vietnam 452
            { "45201", "MOBIFONE", "VN" }, { "45202", "VINAFONE", "VN" },
            // Hong Kong 454
            { "45400", "CSL", "HK" }, { "45401", "NEW WORLD", "HK" },
            { "45402", "CSL", "HK" }, { "45404", "Orange", "HK" },
            { "45406", "SMC", "HK" }, { "45410", "NEW WORLD", "HK" },
            { "45412", "PEOPLES", "HK" }, { "45416", "SUNDAY", "HK" },
            { "45418", "HK TELECOM", "HK" },
            // Macau
            { "45500", "SmarTone", "UNKNOWN_COUNTRY_CODE" },
            { "45501", "CTMGSM", "UNKNOWN_COUNTRY_CODE" },
            { "45503", "HT Macau", "UNKNOWN_COUNTRY_CODE" },
            // Cambodia 456
            { "45601", "MobiTel", "KH" }, { "45602", "SAMART-GSM", "KH" },
            // Laos 457
            { "45701", "LAO GSM", "LA" },
            // China 460
            { "46000", "\u5929\u874eIOVE", "CN" }, { "46001", "CUCC", "CN" },{ "46002", "\u5929\u874eIOVE", "CN" },
            // Taiwan 466
            { "46601", "Far EasTone", "TW" }, { "46606", "TUNTEX", "TW" },
            { "46668", "ACeS", "TW" }, { "46688", "KGT", "TW" },
            { "46692", "Chunghwa", "TW" }, { "46693", "MobiTai", "TW" },
            { "46697", "TWN GSM", "TW" }, { "46699", "TransAsia", "TW" },
            // Bangladesh 470
            { "47001", "GrameemPhone", "BD" }, { "47002", "AKTEL", "BD" },
            { "47003", "ShebaWorld", "BD" }, { "47019", "Mobile 2000", "BD" },
            // Maldives 472
            { "47201", "DHIMOBILE", "MV" },
            // Malaysia 502
            { "50212", "Maxis Mobile", "MY" }, { "50213", "TM Touch", "MY" },
            { "50216", "DiGi", "MY" }, { "50217", "ADAM", "MY" },
            { "50219", "CELCOM", "MY" },
            // Australia 505
            { "50501", "MobileNet", "AU" }, { "50502", "OPTUS", "AU" },
            { "50503", "Vodafone", "AU" }, { "50508", "One.Tel", "AU" },
            // Indonesia 510
            { "51000", "ACeS", "ID" }, { "51001", "SATELINDOCEL", "ID" },
            { "51008", "LIPPO TEL", "ID" }, { "51010", "TELKOMSEL", "ID" },
            { "51011", "GSM-XL", "ID" }, { "51021", "INDOSAT", "ID" },
            // Philippines 515
            { "51501", "ISLACOM", "PH" }, { "51502", "Globe", "PH" },
            { "51503", "SMART", "PH" }, { "51505", "Digitel", "PH" },
            { "51511", "ACeS", "PH" },
            // Thailand 520
            { "52001", "AIS GSM", "TH" }, { "52015", "ACT Mobile", "TH" },
            { "52018", "WP-1800", "TH" }, { "52020", "ACeS", "TH" },
            { "52023", "HELLO", "TH" }, { "52099", "Orange", "TH" },
            // Singapore 525
            { "52501", "ST-GSM-SGP", "SG" }, { "52502", "ST-GSM1800-SGP", "SG" },
            { "52503", "M1-GSM-SGP", "SG" }, { "52504", "SGP-M1-3GSM", "SG" },
            { "52505", "STARHUB-SGP", "SG" },
            // Brunei 528
            { "52811", "BRU TSTCom", "BN" },
            // New Zealand 530
            { "53001", "Vodafone", "NZ" },
            // Tonga 539
            { "53901", "Tonga Comm.", "TO" },
            // Vanuatu 541
            { "54100", "ACeS", "VU" }, { "54101", "SMILE", "VU" },
            // Fiji 542
            { "54201", "Vodafone", "FJ" },
            // American Samoa 544
            { "54411", "Blue Sky", "AS" },
            // New Caledonia 546
            { "54601", "MOBILIS", "NC" },
            // French Polynesia 547
            { "54720", "VINI", "PF" },
            // Micronesia 550
            { "55001", "FSM", "FM" },
            // Egypt 602
            { "60201", "MobiNiL", "EG" }, { "60202", "CLICK GSM", "EG" },
            // Algeria 603
            { "60301", "AMN", "DZ" },
            // Morocco 604
            { "60400", "Meditel", "MA" }, { "60401", "IAM", "MA" },
            // Tunisia 605
            { "60502", "TUNICELL", "TN" },
            // Senegal 608
            { "60801", "ALIZE", "SN" }, { "60802", "SENTEL", "SN" },
            // Mali 610
            { "61001", "MALITEL", "ML" },
            // Guinea 611
            { "61101", "MOBILIS", "GN" }, { "61102", "LAGUI", "GN" },
            // Côte d'Ivoire (Ivory Coast) 612
            { "61201", "CORA", "CI" }, { "61203", "Ivoiris", "CI" },
            { "61205", "TELECEL", "CI" },
            // Burkina Faso 613
            { "61302", "CELTEL", "BF" },
            // Niger 614
            { "61402", "CELTEL", "NE" },
            // Togo 615
            { "61501", "TOGOCEL", "TG" },
            // Benin 616
            { "61601", "LIBERCOM", "BJ" }, { "61602", "Telecel Benin", "BJ" },
            { "61603", "BENINCELL", "BJ" },
            // Mauritius 617
            { "61701", "CELLPLUS", "MU" }, { "61710", "EMTEL", "MU" },
            // Liberia 618
            { "61801", "Omega", "LR" },
            // Ghana 620
            { "62001", "SPACEFON", "GH" }, { "62002", "ONEtouch", "GH" },
            { "62003", "MOBITEL", "GH" },
            // Nigeria 621
            { "62100", "MTN", "NG" }, { "62120", "ECONET", "NG" },
            { "62130", "MTN", "NG" }, { "62140", "NITEL GSM", "NG" },
            // Chad 622
            { "62201", "CELTEL", "TD" }, { "62202", "LIBERTIS", "TD" },
            // Cameroon 624
            { "62401", "MTN-CAM", "CM" }, { "62402", "MOBILIS", "CM" },
            // Cape Verde 625
            { "62501", "CPV MOVEL", "CV" },
            // Gabon 628
            { "62801", "LIBERTIS", "GA" }, { "62802", "GO Celtel", "GA" },
            { "62803", "CELTEL", "GA" },
            // Congo 629
            { "62901", "CELTEL", "CG" }, { "62910", "LIBERTIS", "CG" },
            // Democratic Republic of the Congo 630
            { "63001", "CELLNET", "CD" }, { "63002", "CELTEL", "CD" },
            { "63004", "CELLCO", "CD" }, { "63089", "OASIS", "CD" },
            // Seychelles 633
            { "63301", "SEYCEL", "SC" }, { "63310", "AIRTEL", "SC" },
            // Mozambique 634
            { "63401", "MobiTel", "MZ" },
            // Rwanda 635
            { "63510", "Rwandacell", "RW" },
            // Ethiopia 636
            { "63601", "ETMTN", "ET" },
            // Somalia 637
            { "63701", "BARAKAAT", "SO" },
            // Kenya 639
            { "63902", "Safaricom", "KE" }, { "63903", "KENCELL", "KE" },
            // Tanzania 640
            { "64001", "TRITEL", "TZ" }, { "64002", "MobiTel", "TZ" },
            { "64003", "ZANTEL", "TZ" }, { "64004", "Vodacom", "TZ" },
            { "64005", "CELTEL", "TZ" },
            // Uganda 641
            { "64101", "CelTel", "UG" }, { "64110", "MTN-UGANDA", "UG" },
            { "64111", "UTL TELECEL", "UG" },
            // Burundi 642
            { "64201", "Spacetel", "BI" }, { "64202", "SAFARIS", "BI" },
            // Mozambique 643, Zambia 645
            { "64301", "mCel", "UNKNOWN_COUNTRY_CODE" },
            { "64501", "ZAMCELL", "UNKNOWN_COUNTRY_CODE" },
            { "64502", "TELECEL", "UNKNOWN_COUNTRY_CODE" },
            // Madagascar 646
            { "64601", "Madacom", "MG" }, { "64602", "ANTARIS", "MG" },
            // Réunion 647
            { "64700", "Orange Reunion", "RE" },
            { "64710", "SFR Reunion", "RE" },
            // Zimbabwe 648
            { "64801", "NET*ONE", "ZW" }, { "64803", "TELECEL", "ZW" },
            { "64804", "ECONET", "ZW" },
            // Namibia 649
            { "64901", "MTC", "NA" },
            // Malawi 650
            { "65001", "CALLPOINT 90", "MW" }, { "65010", "CelTel", "MW" },
            // Lesotho 651
            { "65101", "Vodacom", "LS" },
            // Botswana 652
            { "65201", "MASCOM", "BW" }, { "65202", "VISTA", "BW" },
            // Swaziland 653
            { "65310", "SwaziMTN", "SZ" },
            // South Africa 655
            { "65501", "Vodacom", "ZA" }, { "65507", "Cell C (Pty) Ltd", "ZA" },
            { "65510", "MTN", "ZA" },
            // El Salvador 706
            { "70601", "PERSONAL", "SV" }, { "70602", "DIGICEL", "SV" },
            // Peru 716
            { "71610", "TIM", "PE" },
            // Argentina 722
            { "72207", "UNIFON", "AR" }, { "72234", "Telecom Personal", "AR" },
            { "72235", "PORT-HABLE", "AR" },
            // Brazil 724
            { "72402", "TIM BRASIL", "BR" }, { "72403", "TIM BRASIL", "BR" },
            { "72404", "TIM BRASIL", "BR" }, { "72405", "Claro", "BR" },
            { "72416", "BrTCel", "BR" },
            // Chile 730
            { "73001", "ENTEL PCS", "CL" }, { "73010", "ENTEL PCS", "CL" },
            // Venezuela 734
            { "73401", "INFONET", "VE" }, { "73402", "DIGITEL", "VE" },
            // Bolivia 736
            { "73601", "NUEVATEL", "BO" }, { "73602", "ENTEL", "BO" },
            // Paraguay 744
            { "74401", "VOX", "PY" }, { "74402", "PY 02", "PY" },
            // Suriname 746
            { "74601", "ICMS", "SR" },
            // Satellite 901
            { "90105", "Thuraya", "UNKNOWN_COUNTRY_CODE" }
    };

    static {
        // China carrier codes mapped to their resource ids
        carrierNameIds.put(46000, StringIds.ios_ch_mobile);
        // Code 46002 gets the same resource id as 46000, so both keys resolve to one shared name
        // string. Each put here uses a distinct key, so the map ends with four entries; putting a
        // key a second time would replace its earlier id rather than add an entry.
        carrierNameIds.put(46002, StringIds.ios_ch_mobile);
        // Code 46001 maps to its own resource id, separate from the one shared by 46000 and 46002.
        carrierNameIds.put(46001, StringIds.ios_ch_unicom);
        // This key has a resource id in the map but no row in carrierTable. A call to
        // getCarrierName(46003) therefore scans the whole table and returns an empty string.
        carrierNameIds.put(46003, StringIds.ios_ch_telecom);
    }

    /*
     * Looks up the carrier name for an MCC/MNC code, cut to at most 9
     * characters.
     */
    public static final String getCarrierName(int mccMnc) {
        // The index is declared outside the loop so that its value survives after the loop ends.
        // It finishes as the index of the first matching row, or equal to carrierTable.length when
        // the scan finds nothing, and the checks below depend on that distinction.
        int count = 0;

        /* Loop through the list of MCC and MNC's */
        for (count = 0; count < carrierTable.length; count++) {
            /* If the IMSI matches any MCC/MNC */
            if (carrierTable[count][0].equalsIgnoreCase(mccMnc + "")) {
                // Breaking at the first hit means an earlier row takes priority over any later row
                // with the same code. The comparison is on the whole text, so 20404 matches the
                // row "20404" but not "2040438". The ignore-case comparison has no effect here,
                // because both sides hold only digits, or a leading minus sign for a negative
                // argument, which no row has.
                break;
            }
        }

        /* We don't have a match, return an empty name */
        String carrierName = "";
        // This bound check tells a found row apart from a finished scan. After a full scan without
        // a match, count equals carrierTable.length, and indexing the table with it would throw
        // ArrayIndexOutOfBoundsException, so the empty default is kept instead. For example,
        // getCarrierName(99999) passes every row, count ends at the table length, and the method
        // returns an empty string.
        if (count < carrierTable.length) {
            // Only column 1, the carrier name, is read; the country code in column 2 has no effect
            // on the result. For example, getCarrierName(20201) stops at index 0 and takes
            // "Cosmote", and getCarrierName(3160100) matches the seven-digit row and takes
            // "Sprint".
            carrierName = carrierTable[count][1];
        }
        // Names longer than nine characters are cut, while shorter names and the empty no-match
        // result pass through unchanged. For example, 65507 finds "Cell C (Pty) Ltd", which has
        // sixteen characters and becomes "Cell C (P". Code 46601 finds "Far EasTone", eleven
        // characters, which becomes "Far EasTo", and 23415 finds "Vodafone", eight characters,
        // which is returned as is.
        if (carrierName.length() > 9) {
            // substring(0, 9) keeps the chars at indices 0 through 8, so a cut name is exactly
            // nine chars long. Both length() and substring count UTF-16 code units, so the cut is
            // made by char, not by visible symbol.
            carrierName = carrierName.substring(0, 9);
        }

        // The result is never null. It is either a table name of at most nine characters or the
        // empty string for an unknown code, so a missing match shows up as an empty string and not
        // as an exception.
        return carrierName;
    }

}

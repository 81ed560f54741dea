/*
 * Maps a care category name, given as a Dutch text label, to the drawable resource id of its icon.
 * The lookup is an exact, case-sensitive string switch, and several labels share each icon. Any
 * label that differs in spelling, spacing or case falls through to the default icon.
 */
package com.ralmevio.menzis.utils;

import android.util.Log;

import nl.menzis.android.declareren.R;

public class CareCategoryImageHelper {

    /**
     * A label must equal a case exactly, including accents and quotes: "Fysiotherapie" yields the
     * physiotherapist icon, while "fysiotherapie" yields the default. A null careCategory makes
     * the switch throw a NullPointerException, because switching on a String calls hashCode on it.
     */
    public static int getCategoryImage2(String careCategory) {
        // Every lookup is logged at debug level with the label it received, which helps trace a
        // label that unexpectedly gets the default icon.
        Log.d("CareCategoryImageHelper", "getCategoryImage() called with: careCategory = [" + careCategory + "]");

        int categoryImage;

        switch (careCategory) {
            case "Hulp door medisch specialisten":
            case "Ziekenhuis hulp":
            case "Zelfstandige behandelcentra":
                categoryImage = R.drawable.icon_care_category_specialist;
                break;
            case "Huisartsen hulp":
                categoryImage = R.drawable.icon_care_category_family_doctor;
                break;
            case "Fysiotherapie":
            case "Oefentherapie Cesar/Mensendieck":
            case "Ergotherapie":
                categoryImage = R.drawable.icon_care_category_physiotherapist;
                break;
            case "Psychologie":
            case "Psychologische consulten":
            case "Maatschappelijke dienstverlening":
            case "RIAGG":
                categoryImage = R.drawable.icon_care_category_psychology;
                break;
            // Six pharmacy labels share one icon, including tariff-code and GTIN entries that are
            // matched as plain text like the others.
            case "Farmaceutische zorg":
            case "WMG-tariefcode":
            case "Farmacie":
            case "Hulpmiddelenzorg (farmacie)":
            case "Global Trade Item Number (GTIN) (farmacie)":
            case "Zorgverzekeraarspecifieke farmacie":
                categoryImage = R.drawable.icon_care_category_pharmacy;
                break;
            case "Thuiszorg":
            case "Wijkverpleging":
                categoryImage = R.drawable.icon_care_category_home_nursing;
                break;
            case "GGZ":
            case "Basis GGZ":
                categoryImage = R.drawable.icon_care_category_ggz;
                break;
            case "Tandheelkundige hulp":
            case "Kaakchirurgische hulp":
            case "Orthodontie":
            case "Bijzondere tandheelkundige hulp":
            case "Mondhygi\u00ebnisten":
            case "Tandtechnici/tandprothetici":
                categoryImage = R.drawable.icon_care_category_dental;
                break;
            case "Verloskundige hulp":
            case "Kraamzorg":
            case "Verpleegkundige/Kraamverzorging":
            case "Integrale geboortezorg":
                categoryImage = R.drawable.icon_care_category_mid_wife;
                break;
            case "Dagverblijf voor ouderen":
            case "Beheerstichtingen dagverblijven":
            case "Gezinsvervangende tehuizen":
            case "Beheerstichting gezinsverv tehuizen, dagverlb en zwakz inst":
            case "Kinderdagverblijven":
            case "Beheerstichtingen verpleeg-/verzorgingshuizen en thuiszorg":
            // Each \" escape stands for one quote character, so this label matches only when the
            // incoming string ends with those four double quotes literally.
            case "Overige instellingen waaronder Het Dorp\"\"\"\"":
                categoryImage = R.drawable.icon_care_category_day_care;
                break;
            case "Beheerstichtingen verzorgingshuizen":
            case "Verpleeginrichting voor Somatisch Zieken":
            case "Verpleeginrichting voor Psycho-geriatrie":
            case "Verpleeginrichtingen":
            case "Niet Erkende Verpleeginrichting":
            case "Niet Erkende Zwakzinnigeninrichting":
            case "Bejaardenoorden":
            case "Zwakzinnigen Inrichtingen":
                categoryImage = R.drawable.icon_care_category_care;
                break;
            case "Auditieve hulp":
            case "Audiologische hulp":
                categoryImage = R.drawable.icon_care_category_audio;
                break;
            case "Taxivervoer":
            case "Centrale posten ambulancediensten":
            case "Ambulance vervoer":
                categoryImage = R.drawable.icon_care_category_ambulance;
                break;
            case "Hulpmiddelen":
            case "Hulpmiddelen in bruikleen":
                categoryImage = R.drawable.icon_care_category_aid;
                break;
            case "Dialyse behandelingen":
            case "Bloedbanken":
            case "Trombose":
                categoryImage = R.drawable.icon_care_category_blood;
                break;
            case "Pedicuren":
            case "Orthopedagogie":
                categoryImage = R.drawable.icon_care_category_pedicure;
                break;
            // Any label not listed, including an empty string, gets the default icon, so this
            // method returns a drawable id for every non-null input.
            default:
                categoryImage = R.drawable.icon_care_category_default;
        }

        return categoryImage;
    }
}

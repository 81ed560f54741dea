/*
 * Gson target for a processed declaration: a list of detail lines plus five total amounts kept as
 * strings, each read from a Dutch-named JSON key. Every total getter turns a missing value into an
 * empty string, so callers can display it without a null check. The detail list is returned as is
 * and is null when its key is absent.
 */
package com.ralmevio.menzis.requests.response;

import com.google.gson.annotations.SerializedName;

import com.ralmevio.menzis.models.entities.DeclarationDetail;

import java.util.List;

/** @noinspection WeakerAccess*/
public class ProcessedDeclarationDetail {

  @SerializedName(value = "declaratiedetail")
  private List<DeclarationDetail> declarationDetail;

  @SerializedName(value = "totaalbedraggedeclareerd")
  private String totalAmountDeclared;

  @SerializedName(value = "totaalbedrageigenbijdrage")
  private String totalAmountOwnContribution;

  @SerializedName(value = "totaalbedragbetaald")
  private String totalAmountPaid;

  @SerializedName(value = "totaalbedragafwijzing")
  private String totalAmountRejected;

  @SerializedName(value = "totaalbedrageigenrisico")
  private String totalAmountOwnRisk;

  /**
   * A no-argument constructor lets Gson create the object before filling its fields.
   */
  public ProcessedDeclarationDetail() {}

  public List<DeclarationDetail> getDeclarationDetail() {
    return declarationDetail;
  }

  public String getTotalAmountDeclared() {
    return totalAmountDeclared != null ? totalAmountDeclared : "";
  }

  public String getTotalAmountOwnContribution() {
    return totalAmountOwnContribution != null ? totalAmountOwnContribution : "";
  }

  public String getTotalAmountOwnRisk() {
    return totalAmountOwnRisk != null ? totalAmountOwnRisk : "";
  }

  public String getTotalAmountPaid() {
    return totalAmountPaid != null ? totalAmountPaid : "";
  }

  public String getTotalAmountRejected() {
    return totalAmountRejected != null ? totalAmountRejected : "";
  }
}

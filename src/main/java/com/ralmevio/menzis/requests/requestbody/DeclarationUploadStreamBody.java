/*
 * Turns a declaration and its user into the request body for a declaration upload, with every
 * field held in a nested Details object that Gson serializes under the "declaration" key. The
 * constructor fills Details at once through createDeclarations. That method copies the insurance
 * number, accident flag, foreign-note flag and invoice number from the declaration, and the
 * excasso number from the user. Calling createDeclarations again does not merge anything: it
 * replaces Details with a fresh object built from the new arguments.
 */
package com.ralmevio.menzis.requests.requestbody;

import com.google.gson.annotations.SerializedName;

import com.ralmevio.menzis.models.entities.Declaration;
import com.ralmevio.menzis.models.entities.User;

/** @noinspection unused */
public class DeclarationUploadStreamBody {

  @SerializedName(value = "declaration")
  private Details details;

  public DeclarationUploadStreamBody(Declaration declaration, User user) {
    createDeclarations(declaration, user);
  }

  public void createDeclarations(Declaration declaration, User user) {

    details = new Details();

    // attachments is the number of attachment photos, or 1 when there are none
    int attachmentPhotoCount = declaration.getAttachmentPhotos().size();
    // Here the count is at least one: three photos give 3, while an empty list gives 1.
    if (attachmentPhotoCount != 0) {
      details.setAttachments(declaration.getAttachmentPhotos().size());
    } else {
      details.setAttachments(1);
    }

    // setting the finished boolean
    details.setFinished(false);

    // INSURANCE NUMBER
    details.setInsuranceNumber(declaration.getInsuranceNumber());

    // accidentRelated
    details.setAccidentRelated(declaration.isAccidentRelated());

    // setting the excassoNumber
    details.setExcassoNumber(user.getExcassoNumber());

    // The declaration's foreign-note flag is sent as the international_declaration field.
    details.setInternationalDeclaration(declaration.isForeignNote());

    // setting the invoicenumber
    details.setInvoiceNumber(declaration.getInvoiceNumber());
  }

  public Details getDetails() {
    return details;
  }

  public void setDetails(Details details) {
    this.details = details;
  }

  /** @noinspection WeakerAccess, UnusedReturnValue */
  public static class Details {

    @SerializedName(value = "insurance_number")
    private String insuranceNumber;

    @SerializedName(value = "factuurnummer")
    private String invoiceNumber;

    @SerializedName(value = "accident-related")
    private boolean accidentRelated;

    @SerializedName(value = "international_declaration")
    private boolean internationalDeclaration;

    @SerializedName(value = "excassonummer")
    private String excassoNumber;

    @SerializedName(value = "finished")
    private boolean finished;

    /**
     * Without a SerializedName annotation, Gson uses the field name "attachments" as the JSON key.
     */
    private int attachments;

    public int getAttachments() {
      return attachments;
    }

    public void setAttachments(int attachments) {
      this.attachments = attachments;
    }

    public String getInsuranceNumber() {
      return insuranceNumber;
    }

    public void setInsuranceNumber(String insuranceNumber) {
      this.insuranceNumber = insuranceNumber;
    }

    public String getInvoiceNumber() {
      return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
      this.invoiceNumber = invoiceNumber;
    }

    public boolean isAccidentRelated() {
      return accidentRelated;
    }

    public void setAccidentRelated(boolean accidentRelated) {
      this.accidentRelated = accidentRelated;
    }

    /**
     * The international flag and excasso number have setters but no getters; Gson reads the fields
     * directly when it serializes.
     */
    public void setInternationalDeclaration(boolean internationalDeclaration) {
      this.internationalDeclaration = internationalDeclaration;
    }

    public void setExcassoNumber(String excassoNumber) {
      this.excassoNumber = excassoNumber;
    }

    public boolean isFinished() {
      return finished;
    }

    public void setFinished(boolean finished) {
      this.finished = finished;
    }
  }
}

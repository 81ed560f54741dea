/*
 * Collects a declaration's data: the insured person's details, two yes/no flags, an invoice
 * number, and either a PDF or a list of photos. A random UUID identifies it from construction,
 * separate from the declarationId given through setDeclarationId. Setting a PDF empties the photo
 * list and the invoice number, and marking it sent stamps dateSend the first time. Only the fields
 * written in writeToParcel survive a trip through a Parcel.
 */
package com.ralmevio.menzis.models.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class Declaration implements Serializable, Parcelable {

    private String declarationId;
    private String declarationGeneratedId;
    private String invoiceNumber;
    private AttachmentPdf attachmentPdf;
    private List<AttachmentPhoto> attachmentPhotos;
    private String aanschrijfNaam;
    private String birthDate;
    private String insuranceNumber;
    private boolean foreignNote;
    private boolean accidentRelated;
    private boolean isDeclarationSent;
    /**
     * dateCreated, dateSend and attachmentPdf are not written to a Parcel, so a copy rebuilt from
     * one has them null.
     */
    private Date dateCreated;
    private Date dateSend;


    public Declaration() {
        isDeclarationSent = false;
        declarationGeneratedId = UUID.randomUUID().toString();
    }

    /**
     * Must read in exactly the order writeToParcel writes: id, sent flag, name, birth date,
     * foreign and accident flags, insurance number, photos, generated id, invoice number. One
     * field out of step shifts every later one.
     */
    protected Declaration(Parcel in) {
        declarationId = in.readString();
        isDeclarationSent = in.readByte() != 0;
        aanschrijfNaam = in.readString();
        birthDate = in.readString();
        foreignNote = in.readByte() != 0;
        accidentRelated = in.readByte() != 0;
        insuranceNumber = in.readString();
        // Gives null when a null photo list was written; addPhoto and getAttachmentPhotos then
        // replace it with an empty list.
        attachmentPhotos = in.createTypedArrayList(AttachmentPhoto.CREATOR);
        declarationGeneratedId = in.readString();
        invoiceNumber = in.readString();
    }

    public void addPhoto(AttachmentPhoto attachmentPhoto) {

        if (attachmentPhotos == null) {
            attachmentPhotos = new ArrayList<AttachmentPhoto>();
        }

        this.attachmentPhotos.add(attachmentPhoto);
    }

    public void clearAttachmentPdf() {
        if (attachmentPdf != null) {
            attachmentPdf = null;
        }
    }

    /**
     * Assigns a new list instead of clearing the old one, so a list obtained earlier from
     * getAttachmentPhotos keeps its photos.
     */
    public void clearPhotos() {
        attachmentPhotos = new ArrayList<AttachmentPhoto>();
    }

    public static final Creator<Declaration> CREATOR = new Creator<Declaration>() {
        @Override
        public Declaration createFromParcel(Parcel in) {
            return new Declaration(in);
        }

        @Override
        public Declaration[] newArray(int size) {
            return new Declaration[size];
        }
    };

    public String getDeclarationId() {
        return declarationId;
    }

    public String getDeclarationGeneratedId() {
        return declarationGeneratedId;
    }

    public boolean isDeclarationSent() {
        return isDeclarationSent;
    }

    public String getAanschrijfNaam() {
        return aanschrijfNaam;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getInsuranceNumber() {
        return insuranceNumber;
    }

    public boolean isForeignNote() {
        return foreignNote;
    }

    public boolean isAccidentRelated() {
        return accidentRelated;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public AttachmentPdf getAttachmentPdf() {
        return this.attachmentPdf;
    }


    /**
     * Never returns null and hands out the live list, so adding to or removing from it changes
     * this declaration.
     */
    public List<AttachmentPhoto> getAttachmentPhotos() {

        if (attachmentPhotos == null) {
            attachmentPhotos = new ArrayList<AttachmentPhoto>();
        }
        return attachmentPhotos;
    }


    public Date getDateCreated() {
        return dateCreated;
    }

    public Date getDateSend() {
        return dateSend;
    }

    public void setDeclarationGeneratedId(String declarationGeneratedId) {
        this.declarationGeneratedId = declarationGeneratedId;
    }

    public void setAanschrijfNaam(String aanschrijfNaam) {
        this.aanschrijfNaam = aanschrijfNaam;
    }

    public void setAccidentRelated(boolean accidentRelated) {
        this.accidentRelated = accidentRelated;
    }


    public void setAttachmentPdf(byte[] pdf) {
        this.setAttachmentPdf(pdf, "");
    }

    /**
     * Reuses an existing AttachmentPdf rather than replacing it, then clears the photos in place
     * and sets the invoice number to an empty string. A null filename is stored as given.
     */
    public void setAttachmentPdf(byte[] pdf, String filename) {
        if (attachmentPdf == null) {
            attachmentPdf = new AttachmentPdf();
        }

        attachmentPdf.setPdfFileInBytes(pdf);
        attachmentPdf.setPdfFilename(filename);

        if (attachmentPhotos != null) {
            attachmentPhotos.clear();
        }
        this.invoiceNumber = "";
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCreatedDate(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDateSend(Date dateSend) {
        this.dateSend = dateSend;
    }

    public void setDeclarationId(String declarationId) {
        this.declarationId = declarationId;
    }

    /**
     * dateSend is stamped only while it is still null, so true, then false, then true again keeps
     * the first timestamp. Passing false never clears dateSend.
     */
    public void setDeclarationSent(boolean isDeclarationSend) {
        if (isDeclarationSend && dateSend == null) {
            setDateSend(new Date());
        }
        this.isDeclarationSent = isDeclarationSend;
    }

    public void setForeignNote(boolean foreignNote) {
        this.foreignNote = foreignNote;
    }

    public void setInsuranceNumber(String insuranceNumber) {
        this.insuranceNumber = insuranceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean goes out as one byte, 1 for true and 0 for false, which the parcel constructor
     * turns back with != 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(declarationId);
        dest.writeByte((byte) (isDeclarationSent ? 1 : 0));
        dest.writeString(aanschrijfNaam);
        dest.writeString(birthDate);
        dest.writeByte((byte) (foreignNote ? 1 : 0));
        dest.writeByte((byte) (accidentRelated ? 1 : 0));
        dest.writeString(insuranceNumber);
        dest.writeTypedList(attachmentPhotos);
        dest.writeString(declarationGeneratedId);
        dest.writeString(invoiceNumber);

    }

}

/*
 * Seven MRZ document kinds; reordering the constants changes their ordinal() values.
 */
package uz.myid.android.sdk;

public enum MrzDocumentType {
    Passport,
    TypeI,
    TypeA,
    CrewMember,
    TypeC,
    TypeV,
    Migrant
}

package uz.myid.android.sdk;

/**
 * Declaration order fixes ordinal(); inserting a constant renumbers every later one.
 */
public enum DocumentType2 {
    Passport,
    TypeI,
    TypeA,
    CrewMember,
    TypeC,
    TypeV,
    Migrant
}

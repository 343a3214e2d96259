package g6;

/** Stand-in for the JSON library's token kinds (the kind found in a reply). */
public enum c_2 {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}

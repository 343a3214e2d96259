package f6;

import java.lang.reflect.Type;

/** Stand-in for the JSON library's type token: the type that a reply field was read as. */
public final class a_2 {
    private final Type type;

    public a_2(Type type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type.getTypeName();
    }
}

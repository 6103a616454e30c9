/*
 * Gives content a string type name, plus one shared placeholder instance whose type is "dummy".
 */
package contenttype

public interface ContentType {

    public val type: String

    companion object {
        val dummy = DummyContentType()

        class DummyContentType : ContentType {
            override val type: String = "dummy"
        }
    }

}

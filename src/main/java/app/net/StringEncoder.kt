/*
 * Turns a string into comma-separated numbers, one per character, by XOR-ing each character with a
 * repeating key and adding 48.
 */
package app.net

class StringEncoder {
    fun encode(input: String): String = Companion.encode(input)

    companion object {
        private const val KEY = "ENCODING_KEY_PLACEHOLDER"

        /**
         * Encodes the string by XOR-ing each char with the key, offsetting by 48
         * and joining the resulting numbers with commas.
         *
         * @param input The string to encode.
         * @return The encoded string.
         */
        fun encode(input: String): String {
            val output=StringBuilder()
            for (i in input.indices){
                // The key index wraps with modulo, so a string longer than the key reuses the key
                // from its first character.
                val n=input[i].toInt() xor KEY[i % KEY.length].code
                output.append((n+48))//starting numeric value for 0
                output.append(',')
            }
            // Empty input leaves the builder empty; otherwise the substring drops the trailing
            // comma, so three characters give three numbers and two commas.
            if (output.isEmpty()) return ""
            return output.substring(0,output.length-1)
        }

    }
}

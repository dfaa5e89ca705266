package ru.evtatia.sdk.auth.phone.enter

/** A country the phone number can belong to: its ISO code, its name and its dialing prefix. */
data class Country(val code: String, val name: String, val prefix: String) {
    companion object {
        val RU = Country("RU", "Россия", "+7")

        // The countries the screen offers; the first is the default.
        val all = listOf(
            RU,
            Country("KZ", "Казахстан", "+7"),
            Country("BY", "Беларусь", "+375"),
            Country("AM", "Армения", "+374"),
            Country("UZ", "Узбекистан", "+998"),
        )
    }
}

package ru.evtatia.sdk.guiCompose.theme

data class YooColors(
    val type: ColorType,
    val background: ChatTask,
    val theme: EntryPointAction
) {

    /**
     * Both presets are built once, when the companion loads, and every reader shares the same
     * instances.
     */
    companion object {
        /**
         * Each part comes from its own light preset, so the three parts always match in mode.
         */
        val light = YooColors(
            type = ColorType.light,
            background = ChatTask.light,
            theme = EntryPointAction.light
        )

        val dark = YooColors(
            type = ColorType.dark,
            background = ChatTask.dark,
            theme = EntryPointAction.dark
        )
    }
}

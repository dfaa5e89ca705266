package app.input

// A node collected by selector 2 (type not identified).
interface InputEvent

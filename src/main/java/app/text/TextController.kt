package app.text

// Controller passed to the selector-15 constructor; accepted but never stored.
class TextController

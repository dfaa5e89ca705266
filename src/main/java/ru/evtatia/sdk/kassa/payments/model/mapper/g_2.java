package ru.evtatia.sdk.kassa.payments.model.mapper;

/** A window insets controller: l() asks for light (true) or dark status bar icons. */
public abstract class g_2 {
    public abstract void l(boolean light);
}

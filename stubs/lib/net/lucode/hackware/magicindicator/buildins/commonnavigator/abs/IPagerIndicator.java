package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Stand-in for MagicIndicator's IPagerIndicator: the type of a navigator's indicator bar. */
public interface IPagerIndicator {
}

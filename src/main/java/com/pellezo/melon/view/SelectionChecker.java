package com.pellezo.melon.view;

public interface SelectionChecker extends com.pellezo.melon.selection.SelectionChecker {
}

package com.unicom.dcLoader;

public abstract interface Utils$UniPayAccountListener {
}

package de.valvonor.kuechen.core.base

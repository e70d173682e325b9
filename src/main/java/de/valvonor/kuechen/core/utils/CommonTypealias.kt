package de.valvonor.kuechen.core.utils

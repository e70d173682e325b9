package de.valvonor.kuechen.modules.activeorder.ui

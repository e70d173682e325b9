package de.valvonor.kuechen.modules.activeorder.unloadingorders.items
